/*
 * Produces a FragmentLauncher by passing the AllTransactionsActivity companion to
 * TransactionsModule.provideTransactionsRouter.
 */
package transactions.di;

import com.fenretia.wallet.transactions.di.TransactionsModule;
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity;
import app.transactions.shared.FragmentLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransactionsNavigatorFactory implements Factory<FragmentLauncher> {
  /**
   * Read on every get(), so each launcher is built from the companion this provider returns at
   * that moment.
   */
  private final Provider<AllTransactionsActivity.Companion> transactionsCompanionProvider;

  public TransactionsNavigatorFactory(
      Provider<AllTransactionsActivity.Companion> transactionsCompanionProvider) {
    this.transactionsCompanionProvider = transactionsCompanionProvider;
  }

  @Override
  public FragmentLauncher get() {
    // A new module and a new companion lookup happen on every call; nothing is reused here.
    return provideTransactionsNavigator(new TransactionsModule(), transactionsCompanionProvider.get());
  }

  public static FragmentLauncher provideTransactionsNavigator(TransactionsModule instance,
      AllTransactionsActivity.Companion transactionsCompanion) {
    // A null router from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsRouter(transactionsCompanion));
  }
}
