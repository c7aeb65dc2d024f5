package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.LogoutApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationEventServiceFactory implements Factory<LogoutApi> {
  /**
   * provideGenericApi returns the LogoutApi, with the RetrofitFactory and Moshi passed through
   * unchanged.
   */
  public static LogoutApi provideGenericApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericApi(retrofitFactory, moshi));
  }
}
