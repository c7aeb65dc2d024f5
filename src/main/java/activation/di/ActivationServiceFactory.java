package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.PinApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationServiceFactory implements ur.d<PinApi> {
  /**
   * Delegates to the module's provideActivationApi and passes the RetrofitFactory and Moshi
   * through unchanged.
   */
  public static PinApi provideActivationService(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideActivationApi(retrofitFactory, moshi));
  }
}
