/*
 * Builds a PasswordResetApi on demand. get() pulls a RetrofitFactory and a Moshi from their
 * providers, hands both to the module's provideMobileVerificationApi and returns the non-null
 * result. Nothing is cached, so each get() call repeats the lookups and the module call.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.PasswordResetApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationApiClientFactory implements Factory<PasswordResetApi> {
  private final ActivationModule instance;
  /**
   * Resolved lazily inside get(), not at construction, so building this factory asks the provider
   * for nothing.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationApiClientFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PasswordResetApi get() {
    return provideMobileVerificationApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationApiClientFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationApiClientFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Usable without providers when both arguments are already at hand. A null from the module
   * throws NullPointerException.
   */
  public static PasswordResetApi provideMobileVerificationApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileVerificationApi(retrofitFactory, moshi));
  }
}
