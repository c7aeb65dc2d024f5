/*
 * Adapts an ActivationRemoteConfig into the ActivationConfigSharedApi type. get() takes the config
 * from its provider, lets the module's provideRemoteConfigPort build the result, and then rejects
 * null.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig;

import app.auth.ActivationConfigSharedApi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationConfigFactory implements Factory<ActivationConfigSharedApi> {
  private final ActivationModule instance;
  /**
   * Queried once per get() call, so a provider that creates new instances yields a new config each
   * time.
   */
  private final Provider<ActivationRemoteConfig> activationRemoteConfigProvider;

  public ActivationConfigFactory(ActivationModule instance, Provider<ActivationRemoteConfig> activationRemoteConfigProvider) {
    this.instance = instance;
    this.activationRemoteConfigProvider = activationRemoteConfigProvider;
  }

  @Override
  public ActivationConfigSharedApi get() {
    return provideRemoteConfigPort(instance, activationRemoteConfigProvider.get());
  }

  public static ActivationConfigFactory create(ActivationModule instance, Provider<ActivationRemoteConfig> activationRemoteConfigProvider) {
    return new ActivationConfigFactory(instance, activationRemoteConfigProvider);
  }

  /**
   * A null from the module raises NullPointerException through checkNotNullFromProvides.
   */
  public static ActivationConfigSharedApi provideRemoteConfigPort(ActivationModule instance,
      ActivationRemoteConfig activationRemoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigPort(activationRemoteConfig));
  }
}
