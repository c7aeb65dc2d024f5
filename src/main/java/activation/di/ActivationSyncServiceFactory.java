package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.PasswordValidationApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationSyncServiceFactory implements ur.d<PasswordValidationApi> {
  /**
   * Returns the PasswordValidationApi that provideCustomerApi builds from the given
   * RetrofitFactory and Moshi.
   */
  public static PasswordValidationApi provideCustomerApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideCustomerApi(retrofitFactory, moshi));
  }
}
