package deposit.di;

import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity;

public final class IncreaseLimitCompanionFactory implements ur.d<IncreaseLimitActivity.Companion> {

  /**
   * The increase-limit companion needs no inputs beyond the module instance.
   */
  public static IncreaseLimitActivity.Companion proxyProvideIncreaseLimitActivityCompanion(
      DepositNetworkModule instance) {
    return ur.g.d(instance.provideIncreaseLimitActivityCompanion());
  }
}
