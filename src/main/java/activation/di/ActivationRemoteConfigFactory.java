/*
 * Produces the ActivationRemoteConfig by combining a FeatureClient with SharedPreferences. get()
 * draws one of each from its provider and lets the module's provideActivationRemoteConfig assemble
 * them, rejecting a null result.
 */
package activation.di;

import android.content.SharedPreferences;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig;

import app.featureflags.FeatureClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * The ActivationRemoteConfig type produced here is an input of ActivationConfigFactory and
 * SessionPolicyFactory in this package.
 */
public final class ActivationRemoteConfigFactory implements Factory<ActivationRemoteConfig> {
  private final ActivationModule instance;
  private final Provider<FeatureClient> featureClientProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ActivationRemoteConfigFactory(ActivationModule instance, Provider<FeatureClient> featureClientProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.instance = instance;
    this.featureClientProvider = featureClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Both providers are queried on every call, FeatureClient first.
   */
  @Override
  public ActivationRemoteConfig get() {
    return provideActivationRemoteConfig(instance, featureClientProvider.get(), sharedPreferencesProvider.get());
  }

  public static ActivationRemoteConfigFactory create(ActivationModule instance, Provider<FeatureClient> featureClientProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ActivationRemoteConfigFactory(instance, featureClientProvider, sharedPreferencesProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; otherwise returns the module's object
   * unchanged.
   */
  public static ActivationRemoteConfig provideActivationRemoteConfig(ActivationModule instance,
      FeatureClient featureClient, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationRemoteConfig(featureClient, sharedPreferences));
  }
}
