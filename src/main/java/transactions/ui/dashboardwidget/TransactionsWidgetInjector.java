package transactions.ui.dashboardwidget;

import com.fenretia.wallet.transactions.ui.dashboardwidget.TransactionsWidgetFragment;

/**
 * The component must implement this, because inject() in BaseTransactionsFragment casts to it and
 * throws otherwise.
 */
public interface TransactionsWidgetInjector {
  void injectTransactionsWidgetFragment(TransactionsWidgetFragment transactionsWidgetFragment);
}
