package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.AuthApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationHttpServiceFactory implements Factory<AuthApi> {
  /**
   * Returns the AuthApi that provideCardApi builds from the RetrofitFactory and Moshi.
   */
  public static AuthApi provideCardApi(ActivationModule instance, RetrofitFactory retrofitFactory,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardApi(retrofitFactory, moshi));
  }
}
