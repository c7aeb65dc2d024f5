/*
 * Provides a RiskAssessmentApi by passing a RetrofitFactory and Moshi to the module's
 * provideAuthenticationApi and returning its non-null result. Both inputs are fetched from their
 * providers at each get() call.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.RiskAssessmentApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * The module reference is fixed at construction and shared by every call.
 */
public final class ActivationRetrofitServiceFactory implements Factory<RiskAssessmentApi> {
  private final ActivationModule instance;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationRetrofitServiceFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Calls the module every time; this class keeps no instance between calls.
   */
  @Override
  public RiskAssessmentApi get() {
    return provideAuthenticationApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationRetrofitServiceFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationRetrofitServiceFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * For callers already holding both inputs. Throws NullPointerException if the module returns
   * null.
   */
  public static RiskAssessmentApi provideAuthenticationApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationApi(retrofitFactory, moshi));
  }
}
