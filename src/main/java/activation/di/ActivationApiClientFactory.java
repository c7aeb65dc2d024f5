package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.PasswordResetApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationApiClientFactory implements Factory<PasswordResetApi> {
  /**
   * Returns the PasswordResetApi produced by provideMobileVerificationApi, with the arguments
   * passed through in the same order.
   */
  public static PasswordResetApi provideMobileVerificationApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileVerificationApi(retrofitFactory, moshi));
  }
}
