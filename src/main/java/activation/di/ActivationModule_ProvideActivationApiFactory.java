/*
 * Supplies a MobileVerificationService to the dependency graph by passing a RetrofitFactory and a
 * Moshi instance to ActivationModule.provideVerificationApi. Each get() call pulls both
 * dependencies from their providers and builds a new result, with no caching in this factory.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import network.retrofit.RetrofitFactory;
import verification.MobileVerificationService;

public final class ActivationModule_ProvideActivationApiFactory implements Factory<MobileVerificationService> {
  /**
   * The same module object is reused for every get(); only the two dependencies are resolved on
   * each call.
   */
  private final ActivationModule instance;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationModule_ProvideActivationApiFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MobileVerificationService get() {
    // The providers are called left to right, RetrofitFactory before Moshi, matching the parameter
    // order of provideActivationApi.
    return provideActivationApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationModule_ProvideActivationApiFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationModule_ProvideActivationApiFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Called by get() and usable without a factory instance; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static MobileVerificationService provideActivationApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationApi(retrofitFactory, moshi));
  }
}
