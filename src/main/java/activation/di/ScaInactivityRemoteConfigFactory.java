package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.ScaInactivityRemoteConfig;

import app.featureflags.FeatureClient;

public final class ScaInactivityRemoteConfigFactory implements ur.d<ScaInactivityRemoteConfig> {
  /**
   * The config is built only from the FeatureClient; SessionPolicyFactory takes the resulting
   * ScaInactivityRemoteConfig as a parameter.
   */
  public static ScaInactivityRemoteConfig provideScaInactivityRemoteConfig(ActivationModule instance,
      FeatureClient featureClient) {
    return ur.g.d(instance.provideScaInactivityRemoteConfig(featureClient));
  }
}
