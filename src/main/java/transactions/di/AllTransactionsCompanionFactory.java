/*
 * Supplies AllTransactionsActivity.Companion by calling provideActivityCompanion on a new
 * TransactionsModule.
 */
package transactions.di;

import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity;

import com.fenretia.wallet.transactions.di.TransactionsModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllTransactionsCompanionFactory implements Factory<AllTransactionsActivity.Companion> {
  @Override
  public AllTransactionsActivity.Companion get() {
    return provideAllTransactionsCompanion(new TransactionsModule());
  }

  public static AllTransactionsActivity.Companion provideAllTransactionsCompanion(
      TransactionsModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null companion never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityCompanion());
  }
}
