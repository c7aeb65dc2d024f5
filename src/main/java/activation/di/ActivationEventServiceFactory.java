/*
 * Supplies LogoutApi objects, built by the module's provideGenericApi. The RetrofitFactory and
 * Moshi it needs are obtained by get() from the providers on every call, and a null result is
 * rejected.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.LogoutApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationEventServiceFactory implements Factory<LogoutApi> {
  private final ActivationModule instance;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationEventServiceFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Java evaluates arguments left to right, so the RetrofitFactory provider is asked before the
   * Moshi provider on every call.
   */
  @Override
  public LogoutApi get() {
    return provideGenericApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationEventServiceFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationEventServiceFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Works without providers for callers already holding both inputs. A null result throws
   * NullPointerException.
   */
  public static LogoutApi provideGenericApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericApi(retrofitFactory, moshi));
  }
}
