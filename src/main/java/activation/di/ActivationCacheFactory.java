package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.auth.SignUpLauncherFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationCacheFactory implements Factory<SignUpLauncherFactory> {
  /**
   * provideScaDelegate takes no arguments, and its result is typed SignUpLauncherFactory.
   */
  public static SignUpLauncherFactory provideScaDelegate(ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScaDelegate());
  }
}
