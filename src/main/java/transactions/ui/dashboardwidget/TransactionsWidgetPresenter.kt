/*
 * Loads a short preview of transaction history for a dashboard widget and passes the outcome to
 * the view. retryLoadTransactions shows loading, then starts a coroutine that fetches currency
 * tickers and the history preview, and maps each transaction with a mapper chosen by its type. A
 * success shows either the list or an empty state. A failure is sorted into session expiry, a
 * retryable error or a blocking error, and the ErrorState passed back from the view is what turns
 * a repeated failure into a blocking one. Clicks open either the full list for the account's
 * currency or a single transaction.
 */
package transactions.ui.dashboardwidget

import app.auth3.ModelProvider
import app.errors.ErrorCode
import app.model6.TransactionKind
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.domain.repository.TransactionHistoryRepository
import com.fenretia.wallet.transactions.ui.common.mapper.TransactionMapperProvider
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import error.ErrorState
import navigation.NavigationFeatureGate
import session.CurrencyRepository
import session.WalletAccountRepository
import transactions.ui.errors.TransactionsErrorUiMapper
import ui.model3.TransactionUiModel

class TransactionsWidgetPresenter internal constructor(
    presenterFacade: ModelProvider,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val transactionMapperFactory: TransactionMapperProvider,
    private val moneyTransferSharedApi: NavigationFeatureGate,
    private val currencyRepo: CurrencyRepository,
    private val transactionsErrorUiMapper: TransactionsErrorUiMapper,
) : BasePresenter<TransactionsWidgetView>(presenterFacade),
    TransactionsWidgetActions {

    /**
     * Only the choice of state depends on the failure, because the mapper builds each error state
     * without using the throwable.
     */
    private fun handleLoadError(
        errorModel: ErrorState?,
        throwable: Throwable
    ) {
        if (isRetryableError(errorModel, throwable)) {
            val retryableError = transactionsErrorUiMapper.toRetryableError()
            applyOnView { view -> view.showRetryableError(retryableError) }
        } else {
            val blockingError = transactionsErrorUiMapper.toBlockingError()
            applyOnView { view -> view.showFatalError(blockingError) }
        }
    }

    /**
     * Progress is hidden first on every failure path. Session errors go to the base presenter's
     * onError instead of the widget's own error states, so the widget offers no retry for them.
     */
    private fun handleTransactionsFailure(
        throwable: Throwable,
        errorModel: ErrorState?
    ) {
        applyOnView { it.hideProgress() }
        if (isSessionExpired(throwable)) {
            onError(throwable)
        } else {
            handleLoadError(errorModel, throwable)
        }
    }

    /**
     * Progress is always hidden and content shown before the list or empty state is chosen, so an
     * empty result still replaces a loading or error display.
     */
    private fun handleTransactionsLoaded(
        transactions: List<TransactionUiModel>
    ) {
        applyOnView {
            it.hideProgress()
            it.showContent()
        }

        if (transactions.isNotEmpty()) {
            applyOnView { it.showTransactions(transactions) }
        } else {
            applyOnView { it.showEmptyState() }
        }
    }

    // A first failure is retryable unless the service reported itself unavailable (HTTP 503)
    private fun isRetryableError(
        errorModel: ErrorState?,
        throwable: Throwable
    ): Boolean {
        // A non-null errorModel means an error was already shown, so any repeated failure is
        // blocking, and so is any throwable that is not a DataException. For example, a first
        // DataException with status 500 is retryable, but the same failure after a retry is
        // blocking.
        return errorModel == null &&
                throwable is DataException &&
                throwable.statusCode != 503
    }

    /**
     * Both SESSION_EXPIRED and UNAUTHORIZED count as an expired session, and a throwable that is
     * not a DataException never does.
     */
    private fun isSessionExpired(throwable: Throwable): Boolean {
        return (throwable as? DataException)?.reason == ErrorCode.SESSION_EXPIRED ||
                (throwable as? DataException)?.reason == ErrorCode.UNAUTHORIZED
    }

    private suspend fun loadTransactionHistory(): List<TransactionUiModel> {
        // Tickers are loaded before the history so every transaction can be mapped with them, and
        // a failure here fails the whole load. If two currencies share an id, associate keeps the
        // last one.
        val tickers: Map<String, String> = currencyRepo.loadCurrencies(
            true
        ).associate { it.id to it.tickerOrCurrencyId }

        return this.transactionHistoryRepository.loadTransactionHistoryPreview().map { transaction: Transaction ->
            toTransactionUiModel(transaction, tickers)
        }
    }

    private fun loadTransactions(errorModel: ErrorState?) {
        // runCatching sends a failure from either repository call to the failure branch, which
        // receives the error state the load was started with.
        launch {
            runCatching { loadTransactionHistory() }
                .onSuccess(::handleTransactionsLoaded)
                .onFailure { throwable ->
                    handleTransactionsFailure(throwable, errorModel)
                }
        }
    }

    private fun toTransactionUiModel(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionUiModel {
        // The mapper is chosen per transaction type, so each kind can be mapped differently.
        return transactionMapperFactory.getMapper(transaction.type).toDetailsModel(
            transaction = transaction,
            tickers = tickers,
        )
    }

    /**
     * True only for the money-transfer kind, and only while the feature gate reports the feature
     * as enabled.
     */
    private fun isSkrillTransfer(transactionDetailsUiModel: TransactionDetailsUiModel): Boolean {
        val isSkrillMoneyTransfer = TransactionKind.SKRILL_MONEY_TRANSFER == transactionDetailsUiModel.type
        val isMoneyTransferEnabled = moneyTransferSharedApi.isFeatureEnabled()
        return isSkrillMoneyTransfer && isMoneyTransferEnabled
    }

    override fun retryLoadTransactions(errorModel: ErrorState?) {
        // Loading is shown before the coroutine starts, so the view reflects the pending request
        // at once.
        applyOnView { view -> view.showLoading() }
        loadTransactions(errorModel)
    }

    override fun onAllTransactionsButtonClicked() {
        this.launch {
            val account = currentWalletAccountRepository.getWalletAccount()
            // Nothing opens when there is no account or the account has no currency.
            val currencyId = account?.currency?.id ?: return@launch
            applyOnView { view -> view.openAllTransactions(currencyId) }
        }
    }

    override fun onRetryClicked(errorModel: ErrorState?) {
        retryLoadTransactions(errorModel)
    }

    override fun onTransactionClicked(transaction: TransactionDetailsUiModel) {
        // Matching transfers open by id, and every other transaction shows its already-mapped
        // details directly.
        if (isSkrillTransfer(transaction)) {
            this.applyOnView { view -> view.openTransactionById(transaction.transactionId) }
        } else {
            this.applyOnView { view -> view.showTransactionDetails(transaction) }
        }
    }
}
