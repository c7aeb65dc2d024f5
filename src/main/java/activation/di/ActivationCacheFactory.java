/*
 * Hands out the SignUpLauncherFactory that the module's provideScaDelegate returns. It needs no
 * inputs besides the module and calls the module again on each get().
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.auth.SignUpLauncherFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationCacheFactory implements Factory<SignUpLauncherFactory> {
  private final ActivationModule instance;

  public ActivationCacheFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public SignUpLauncherFactory get() {
    return provideScaDelegate(instance);
  }

  public static ActivationCacheFactory create(ActivationModule instance) {
    return new ActivationCacheFactory(instance);
  }

  /**
   * A null from provideScaDelegate surfaces here as a NullPointerException rather than later at
   * the point of use.
   */
  public static SignUpLauncherFactory provideScaDelegate(ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScaDelegate());
  }
}
