package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.ScaApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationMoshiServiceFactory implements Factory<ScaApi> {
  /**
   * Returns the ScaApi that the module builds from the RetrofitFactory and Moshi.
   */
  public static ScaApi provideScaApi(ActivationModule instance, RetrofitFactory retrofitFactory,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideScaApi(retrofitFactory, moshi));
  }
}
