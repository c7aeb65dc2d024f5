package activation.di;

import android.content.SharedPreferences;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig;

import app.featureflags.FeatureClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationRemoteConfigFactory implements Factory<ActivationRemoteConfig> {
  /**
   * The config is built from both the FeatureClient and the SharedPreferences;
   * SessionPolicyFactory and ActivationConfigFactory take the result.
   */
  public static ActivationRemoteConfig provideActivationRemoteConfig(ActivationModule instance,
      FeatureClient featureClient, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationRemoteConfig(featureClient, sharedPreferences));
  }
}
