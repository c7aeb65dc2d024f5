package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity;

public final class AccountLoginCompanionFactory implements ur.d<AccountLoginActivity.Companion> {
  /**
   * Supplies AccountLoginActivity.Companion, which ActivationNavigationFactory takes as its second
   * companion argument.
   */
  public static AccountLoginActivity.Companion getAccountLoginCompanion(ActivationModule instance) {
    return ur.g.d(instance.getAccountLoginCompanion());
  }
}
