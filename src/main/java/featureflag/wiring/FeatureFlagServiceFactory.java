/*
 * Builds a FeatureClient for a Dagger graph by handing five resolved dependencies to a
 * FeatureFlagProviders object, whose createTaldaRia produces the client. Instances come from the
 * constructor or the static create method. Each get() resolves the five providers and delegates to
 * the static provideFeatureFlags, which code without a factory instance can also call directly. A
 * null from createTaldaRia is rejected by Dagger's checkNotNullFromProvides, which throws instead
 * of passing null into the graph.
 */
package featureflag.wiring;

import android.content.Context;

import analytics.Logger2;

import app.auth.AccountVerifier;

import app.client.ClientInfoProvider;

import app.featureflags.FeatureClient;

import com.fenretia.wallet.taldaria.domain.repository.CustomerAttributesProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeatureFlagServiceFactory implements Factory<FeatureClient> {
  /**
   * Held directly rather than through a Provider, so every get() calls createTaldaRia on this same
   * object.
   */
  private final FeatureFlagProviders instance;
  /**
   * The providers are only stored here; none is queried until get() runs, so building the factory
   * creates no dependency.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AccountVerifier> accountVerifierProvider;
  private final Provider<CustomerAttributesProvider> customerAttributesProviderProvider;
  private final Provider<ClientInfoProvider> clientInfoProviderProvider;
  private final Provider<Logger2> loggerProvider;

  public FeatureFlagServiceFactory(FeatureFlagProviders instance, Provider<Context> contextProvider, Provider<AccountVerifier> accountVerifierProvider, Provider<CustomerAttributesProvider> customerAttributesProviderProvider, Provider<ClientInfoProvider> clientInfoProviderProvider, Provider<Logger2> loggerProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
    this.accountVerifierProvider = accountVerifierProvider;
    this.customerAttributesProviderProvider = customerAttributesProviderProvider;
    this.clientInfoProviderProvider = clientInfoProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Calls get() on the five providers in constructor order on every call and keeps no result, so
   * each call reaches createTaldaRia again.
   */
  @Override
  public FeatureClient get() {
    return provideFeatureFlags(instance, contextProvider.get(), accountVerifierProvider.get(), customerAttributesProviderProvider.get(), clientInfoProviderProvider.get(), loggerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six arguments in the same order.
   */
  public static FeatureFlagServiceFactory create(FeatureFlagProviders instance, Provider<Context> contextProvider, Provider<AccountVerifier> accountVerifierProvider, Provider<CustomerAttributesProvider> customerAttributesProviderProvider, Provider<ClientInfoProvider> clientInfoProviderProvider, Provider<Logger2> loggerProvider) {
    return new FeatureFlagServiceFactory(instance, contextProvider, accountVerifierProvider, customerAttributesProviderProvider, clientInfoProviderProvider, loggerProvider);
  }

  /**
   * Needs no factory instance. If createTaldaRia returns null, checkNotNullFromProvides throws, so
   * callers never receive null.
   */
  public static FeatureClient provideFeatureFlags(FeatureFlagProviders instance,
      Context context, AccountVerifier accountVerifier,
      CustomerAttributesProvider customerAttributesProvider, ClientInfoProvider clientInfoProvider,
      Logger2 logger) {
    // All five arguments go unchanged, in declared order, to createTaldaRia.
    return Preconditions.checkNotNullFromProvides(instance.createTaldaRia(context, accountVerifier, customerAttributesProvider, clientInfoProvider, logger));
  }
}
