package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.LiteRegistrationApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationApiServiceFactory implements Factory<LiteRegistrationApi> {
  /**
   * Returns the LiteRegistrationApi that the module's provideAccountApi builds from the given
   * RetrofitFactory and Moshi.
   */
  public static LiteRegistrationApi provideAccountApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(retrofitFactory, moshi));
  }
}
