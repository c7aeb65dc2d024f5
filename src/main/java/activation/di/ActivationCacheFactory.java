package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.auth.SignUpLauncherFactory;

public final class ActivationCacheFactory implements ur.d<SignUpLauncherFactory> {
  /**
   * provideScaDelegate takes no arguments, and its result is typed SignUpLauncherFactory.
   */
  public static SignUpLauncherFactory provideScaDelegate(ActivationModule instance) {
    return ur.g.d(instance.provideScaDelegate());
  }
}
