package deposit.di;

import app.deposit.model.AmountHolder;

public final class AmountHolderFactory implements ur.d<AmountHolder> {

  /**
   * The module's provideDepositMisc supplies the AmountHolder, and its result is passed through
   * ur.g.d.
   */
  public static AmountHolder proxyProvideDepositMisc(DepositMiscModule instance) {
    return ur.g.d(instance.provideDepositMisc());
  }
}
