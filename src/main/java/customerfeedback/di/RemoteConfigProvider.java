/*
 * Dagger factory whose static method builds the feedback remote config from a FeatureClient via
 * the module.
 */
package customerfeedback.di;

import app.featureflags.FeatureClient;

import com.fenretia.wallet.customerfeedback.domain.repository.CustomerFeedbackRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigProvider implements Factory<CustomerFeedbackRemoteConfig> {
  public static CustomerFeedbackRemoteConfig provideRemoteConfig(CustomerFeedbackModule instance,
      FeatureClient featureClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(featureClient));
  }
}
