/*
 * Declares the user actions the transactions dashboard widget forwards to its presenter; both
 * retry methods carry the error state last shown, which decides how a new failure is treated.
 */
package transactions.ui.dashboardwidget

import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.mvp.MvpPresenter
import error.ErrorState

interface TransactionsWidgetActions : MvpPresenter<TransactionsWidgetView> {

    fun retryLoadTransactions(errorModel: ErrorState?)

    fun onAllTransactionsButtonClicked()

    fun onRetryClicked(errorModel: ErrorState?)

    fun onTransactionClicked(transaction: TransactionDetailsUiModel)
}
