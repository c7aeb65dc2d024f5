/*
 * Declares what the transactions dashboard widget can display and where it can navigate, and the
 * presenter calls these from its load and click handlers. The progress methods come from
 * ProgressErrorView and are restated here, while the error methods take specific ErrorState
 * subtypes.
 */
package transactions.ui.dashboardwidget

import app.auth3.ProgressErrorView
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import error.ErrorState
import ui.model3.TransactionUiModel

interface TransactionsWidgetView : ProgressErrorView {

    fun showTransactions(transactions: List<TransactionUiModel>)
    fun showContent()
    override fun showLoading()
    override fun hideProgress()
    fun showRetryableError(errorModel: ErrorState.RetryableError)
    fun showFatalError(errorModel: ErrorState.BlockingError)
    fun showEmptyState()
    fun openTransactionById(transactionId: String)
    fun openAllTransactions(currency: String)
    fun showTransactionDetails(transactionDetailsUiModel: TransactionDetailsUiModel)
}
