package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig;

import app.auth.ActivationConfigSharedApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationConfigFactory implements Factory<ActivationConfigSharedApi> {
  /**
   * Exposes the ActivationRemoteConfig from ActivationRemoteConfigFactory as an
   * ActivationConfigSharedApi through provideRemoteConfigPort.
   */
  public static ActivationConfigSharedApi provideRemoteConfigPort(ActivationModule instance,
      ActivationRemoteConfig activationRemoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigPort(activationRemoteConfig));
  }
}
