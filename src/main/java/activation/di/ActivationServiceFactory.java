package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.PinApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationServiceFactory implements Factory<PinApi> {
  /**
   * Delegates to the module's provideActivationApi and passes the RetrofitFactory and Moshi
   * through unchanged.
   */
  public static PinApi provideActivationService(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationApi(retrofitFactory, moshi));
  }
}
