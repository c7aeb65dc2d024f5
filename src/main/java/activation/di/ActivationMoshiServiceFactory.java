package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.ScaApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationMoshiServiceFactory implements ur.d<ScaApi> {
  /**
   * Returns the ScaApi that the module builds from the RetrofitFactory and Moshi.
   */
  public static ScaApi provideScaApi(ActivationModule instance, RetrofitFactory retrofitFactory,
      Moshi moshi) {
    return ur.g.d(instance.provideScaApi(retrofitFactory, moshi));
  }
}
