/*
 * Produces AttestationNonceApi instances through the module's provideAccountSettingsApi. Each
 * get() fetches a fresh RetrofitFactory and Moshi from the providers, in that order, and passes
 * them on, rejecting a null result.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.AttestationNonceApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationApiFactory implements Factory<AttestationNonceApi> {
  private final ActivationModule instance;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationApiFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * No result is stored, so two get() calls make two module calls. Whether they return one shared
   * instance is up to the module's method.
   */
  @Override
  public AttestationNonceApi get() {
    return provideAccountSettingsApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationApiFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationApiFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException instead of
   * returning it.
   */
  public static AttestationNonceApi provideAccountSettingsApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSettingsApi(retrofitFactory, moshi));
  }
}
