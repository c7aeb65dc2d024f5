package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig;

import app.auth.ActivationConfigSharedApi;

public final class ActivationConfigFactory implements ur.d<ActivationConfigSharedApi> {
  /**
   * Exposes the ActivationRemoteConfig from ActivationRemoteConfigFactory as an
   * ActivationConfigSharedApi through provideRemoteConfigPort.
   */
  public static ActivationConfigSharedApi provideRemoteConfigPort(ActivationModule instance,
      ActivationRemoteConfig activationRemoteConfig) {
    return ur.g.d(instance.provideRemoteConfigPort(activationRemoteConfig));
  }
}
