/*
 * Supplies PasswordLoginActivity.Companion by reading it from
 * ActivationModule.getPasswordLoginCompanion. get() forwards the stored module to the static
 * method and adds no logic of its own.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationModule_ProvidePasswordLoginCompanionFactory implements Factory<PasswordLoginActivity.Companion> {
  /**
   * Holds the only input the factory needs.
   */
  private final ActivationModule instance;

  public ActivationModule_ProvidePasswordLoginCompanionFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public PasswordLoginActivity.Companion get() {
    return providePasswordLoginCompanion(instance);
  }

  public static ActivationModule_ProvidePasswordLoginCompanionFactory create(ActivationModule instance) {
    return new ActivationModule_ProvidePasswordLoginCompanionFactory(instance);
  }

  /**
   * If the module getter returns null, checkNotNullFromProvides throws NullPointerException
   * instead of injecting it.
   */
  public static PasswordLoginActivity.Companion providePasswordLoginCompanion(
      ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPasswordLoginCompanion());
  }
}
