package deposit.di;

import com.fenretia.wallet.deposit.ui.DepositActivity;

public final class DepositCompanionFactory implements ur.d<DepositActivity.Companion> {

  /**
   * The activity companion takes no inputs, so only the module instance is needed.
   */
  public static DepositActivity.Companion proxyProvideDepositActivityCompanion(
      DepositNetworkModule instance) {
    return ur.g.d(instance.provideDepositActivityCompanion());
  }
}
