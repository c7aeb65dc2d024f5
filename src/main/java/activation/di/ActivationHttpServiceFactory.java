package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.AuthApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationHttpServiceFactory implements ur.d<AuthApi> {
  /**
   * Returns the AuthApi that provideCardApi builds from the RetrofitFactory and Moshi.
   */
  public static AuthApi provideCardApi(ActivationModule instance, RetrofitFactory retrofitFactory,
      Moshi moshi) {
    return ur.g.d(instance.provideCardApi(retrofitFactory, moshi));
  }
}
