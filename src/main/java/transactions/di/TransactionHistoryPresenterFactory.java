/*
 * Produces a ConsentChecker by giving a TransactionHistoryRepository and Resources to
 * TransactionsModule.provideTransactionHistoryInteractor.
 */
package transactions.di;

import android.content.res.Resources;

import com.fenretia.wallet.transactions.domain.repository.TransactionHistoryRepository;
import app.transactions.shared.ConsentChecker;

import com.fenretia.wallet.transactions.di.TransactionsModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransactionHistoryPresenterFactory implements Factory<ConsentChecker> {
  /**
   * Supplies the repository passed as the first argument to the module method.
   */
  private final Provider<TransactionHistoryRepository> transactionHistoryRepositoryProvider;

  /**
   * Supplies the Android Resources passed as the second argument.
   */
  private final Provider<Resources> resourcesProvider;

  public TransactionHistoryPresenterFactory(
      Provider<TransactionHistoryRepository> transactionHistoryRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    this.transactionHistoryRepositoryProvider = transactionHistoryRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ConsentChecker get() {
    // Each call makes a new module and fetches both inputs again, so every ConsentChecker is built
    // from the providers' current values.
    return provideTransactionHistoryPresenter(new TransactionsModule(), transactionHistoryRepositoryProvider.get(), resourcesProvider.get());
  }

  public static ConsentChecker provideTransactionHistoryPresenter(TransactionsModule instance,
      TransactionHistoryRepository transactionHistoryRepository, Resources resources) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionHistoryInteractor(transactionHistoryRepository, resources));
  }
}
