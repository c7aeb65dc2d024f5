package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.ScaInactivityRemoteConfig;

import app.featureflags.FeatureClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScaInactivityRemoteConfigFactory implements Factory<ScaInactivityRemoteConfig> {
  /**
   * The config is built only from the FeatureClient; SessionPolicyFactory takes the resulting
   * ScaInactivityRemoteConfig as a parameter.
   */
  public static ScaInactivityRemoteConfig provideScaInactivityRemoteConfig(ActivationModule instance,
      FeatureClient featureClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideScaInactivityRemoteConfig(featureClient));
  }
}
