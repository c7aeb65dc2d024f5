package activation.di;

import android.content.SharedPreferences;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig;

import app.featureflags.FeatureClient;

public final class ActivationRemoteConfigFactory implements ur.d<ActivationRemoteConfig> {
  /**
   * The config is built from both the FeatureClient and the SharedPreferences;
   * SessionPolicyFactory and ActivationConfigFactory take the result.
   */
  public static ActivationRemoteConfig provideActivationRemoteConfig(ActivationModule instance,
      FeatureClient featureClient, SharedPreferences sharedPreferences) {
    return ur.g.d(instance.provideActivationRemoteConfig(featureClient, sharedPreferences));
  }
}
