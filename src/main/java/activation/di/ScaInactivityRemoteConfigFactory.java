/*
 * Builds the ScaInactivityRemoteConfig from a FeatureClient. get() takes the client from its
 * provider and lets the module's provideScaInactivityRemoteConfig construct the config, rejecting
 * null.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.ScaInactivityRemoteConfig;

import app.featureflags.FeatureClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Its product type is one of the inputs of SessionPolicyFactory. Unlike
 * ActivationRemoteConfigFactory, it needs no SharedPreferences.
 */
public final class ScaInactivityRemoteConfigFactory implements Factory<ScaInactivityRemoteConfig> {
  private final ActivationModule instance;
  private final Provider<FeatureClient> featureClientProvider;

  public ScaInactivityRemoteConfigFactory(ActivationModule instance, Provider<FeatureClient> featureClientProvider) {
    this.instance = instance;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public ScaInactivityRemoteConfig get() {
    return provideScaInactivityRemoteConfig(instance, featureClientProvider.get());
  }

  public static ScaInactivityRemoteConfigFactory create(ActivationModule instance, Provider<FeatureClient> featureClientProvider) {
    return new ScaInactivityRemoteConfigFactory(instance, featureClientProvider);
  }

  /**
   * NullPointerException if the module returns null; each get() repeats the module call.
   */
  public static ScaInactivityRemoteConfig provideScaInactivityRemoteConfig(ActivationModule instance,
      FeatureClient featureClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideScaInactivityRemoteConfig(featureClient));
  }
}
