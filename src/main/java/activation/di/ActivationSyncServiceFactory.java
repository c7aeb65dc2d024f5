/*
 * Creates PasswordValidationApi objects through the module's provideCustomerApi and refuses a null
 * result. The RetrofitFactory and Moshi it passes in are resolved from the providers every time
 * get() runs.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.PasswordValidationApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationSyncServiceFactory implements Factory<PasswordValidationApi> {
  private final ActivationModule instance;
  /**
   * Held as a provider rather than an instance, so the RetrofitFactory is obtained only when get()
   * is called.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationSyncServiceFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Not cached; each call repeats the module call.
   */
  @Override
  public PasswordValidationApi get() {
    return provideCustomerApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationSyncServiceFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationSyncServiceFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Direct entry point when both inputs are in hand. A null from the module throws
   * NullPointerException.
   */
  public static PasswordValidationApi provideCustomerApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerApi(retrofitFactory, moshi));
  }
}
