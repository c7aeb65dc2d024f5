package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.retrofit.RetrofitFactory;
import verification.MobileVerificationService;

public final class ActivationModule_ProvideActivationApiFactory implements Factory<MobileVerificationService> {
  /**
   * Builds the verification service from the injected RetrofitFactory and Moshi. A null result
   * throws NullPointerException when it is provided.
   */
  public static MobileVerificationService provideActivationApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationApi(retrofitFactory, moshi));
  }
}
