/*
 * Supplies AccountLoginActivity.Companion objects by asking the held ActivationModule for one on
 * every get() call. It needs no input besides the module.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountLoginCompanionFactory implements Factory<AccountLoginActivity.Companion> {
  private final ActivationModule instance;

  public AccountLoginCompanionFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public AccountLoginActivity.Companion get() {
    return getAccountLoginCompanion(instance);
  }

  public static AccountLoginCompanionFactory create(ActivationModule instance) {
    return new AccountLoginCompanionFactory(instance);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive a null companion.
   */
  public static AccountLoginActivity.Companion getAccountLoginCompanion(ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountLoginCompanion());
  }
}
