package deposit.di;

import app.deposit.model.AmountHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmountHolderFactory implements Factory<AmountHolder> {

  /**
   * The module's provideDepositMisc supplies the AmountHolder, and its result is passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static AmountHolder proxyProvideDepositMisc(DepositMiscModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositMisc());
  }
}
