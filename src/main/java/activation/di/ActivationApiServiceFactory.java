package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.LiteRegistrationApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationApiServiceFactory implements ur.d<LiteRegistrationApi> {
  /**
   * Returns the LiteRegistrationApi that the module's provideAccountApi builds from the given
   * RetrofitFactory and Moshi.
   */
  public static LiteRegistrationApi provideAccountApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideAccountApi(retrofitFactory, moshi));
  }
}
