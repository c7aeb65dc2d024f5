/*
 * Wires a LiteRegistrationApi from the module's provideAccountApi. At each get() call it feeds
 * that method the RetrofitFactory and Moshi taken from the two providers. The module, held for the
 * factory's lifetime, does the actual construction; this class only resolves inputs and checks the
 * result for null.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.LiteRegistrationApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationApiServiceFactory implements Factory<LiteRegistrationApi> {
  private final ActivationModule instance;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationApiServiceFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LiteRegistrationApi get() {
    return provideAccountApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same three arguments.
   */
  public static ActivationApiServiceFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationApiServiceFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Throws NullPointerException if provideAccountApi returns null; otherwise returns its value
   * unchanged.
   */
  public static LiteRegistrationApi provideAccountApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(retrofitFactory, moshi));
  }
}
