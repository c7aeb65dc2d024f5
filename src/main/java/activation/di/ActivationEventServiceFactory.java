package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.LogoutApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationEventServiceFactory implements ur.d<LogoutApi> {
  /**
   * provideGenericApi returns the LogoutApi, with the RetrofitFactory and Moshi passed through
   * unchanged.
   */
  public static LogoutApi provideGenericApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideGenericApi(retrofitFactory, moshi));
  }
}
