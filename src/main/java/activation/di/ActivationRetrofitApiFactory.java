package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.TwoFactorSetupApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationRetrofitApiFactory implements ur.d<TwoFactorSetupApi> {
  /**
   * Returns the TwoFactorSetupApi that the module's provideRetrofitApi builds from the
   * RetrofitFactory and Moshi.
   */
  public static TwoFactorSetupApi provideRetrofitApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideRetrofitApi(retrofitFactory, moshi));
  }
}
