package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.PasswordValidationApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationSyncServiceFactory implements Factory<PasswordValidationApi> {
  /**
   * Returns the PasswordValidationApi that provideCustomerApi builds from the given
   * RetrofitFactory and Moshi.
   */
  public static PasswordValidationApi provideCustomerApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerApi(retrofitFactory, moshi));
  }
}
