package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.TwoFactorSetupApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationRetrofitApiFactory implements Factory<TwoFactorSetupApi> {
  /**
   * Returns the TwoFactorSetupApi that the module's provideRetrofitApi builds from the
   * RetrofitFactory and Moshi.
   */
  public static TwoFactorSetupApi provideRetrofitApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitApi(retrofitFactory, moshi));
  }
}
