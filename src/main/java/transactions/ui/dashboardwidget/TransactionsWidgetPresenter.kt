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

class TransactionsWidgetPresenter(
    presenterFacade: ModelProvider,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val transactionMapperFactory: TransactionMapperProvider,
    private val moneyTransferSharedApi: NavigationFeatureGate,
    private val currencyRepo: CurrencyRepository,
    private val transactionsErrorUiMapper: TransactionsErrorUiMapper,
) : BasePresenter<TransactionsWidgetView>(presenterFacade),
    TransactionsWidgetActions {

    private fun handleLoadError(
        errorModel: ErrorState?,
        throwable: Throwable
    ) {
        if (isRetryableError(errorModel, throwable)) {
            val retryableError = transactionsErrorUiMapper.toRetryableError()
            withView { view -> view.showRetryableError(retryableError) }
        } else {
            val blockingError = transactionsErrorUiMapper.toBlockingError()
            withView { view -> view.showFatalError(blockingError) }
        }
    }

    private fun handleTransactionsFailure(
        throwable: Throwable,
        errorModel: ErrorState?
    ) {
        withView { it.hideProgress() }
        // Session expiry and unauthorized failures go to the base handler instead of the widget's
        // own error states.
        if (isSessionExpired(throwable)) {
            handleError(throwable)
        } else {
            handleLoadError(errorModel, throwable)
        }
    }

    private fun handleTransactionsLoaded(
        transactions: List<TransactionUiModel>
    ) {
        // Content is shown before choosing between list and empty state, so both paths end with
        // progress hidden.
        withView {
            it.hideProgress()
            it.showContent()
        }

        if (transactions.isNotEmpty()) {
            withView { it.showTransactions(transactions) }
        } else {
            withView { it.showEmptyState() }
        }
    }

    // A first failure is retryable unless the service reported itself unavailable (HTTP 503)
    private fun isRetryableError(
        errorModel: ErrorState?,
        throwable: Throwable
    ): Boolean {
        // A non-null errorModel means this load is already a retry, so a second failure is always
        // blocking. Failures other than DataException are never retryable.
        return errorModel == null &&
                throwable is DataException &&
                throwable.statusCode != 503
    }

    private fun isSessionExpired(throwable: Throwable): Boolean {
        return (throwable as? DataException)?.reason == ErrorCode.SESSION_EXPIRED ||
                (throwable as? DataException)?.reason == ErrorCode.UNAUTHORIZED
    }

    private suspend fun loadTransactionHistory(): List<TransactionUiModel> {
        // Ticker lookup keyed by currency id, built once per load and shared by every
        // transaction's mapper. A failure here fails the whole load.
        val tickers: Map<String, String> = currencyRepo.loadCurrencies(
            defaultCacheHit = true
        ).associate { it.id to it.tickerOrCurrencyId }

        return this.transactionHistoryRepository.loadTransactionHistoryPreview().map { transaction: Transaction ->
            toTransactionUiModel(transaction, tickers)
        }
    }

    private fun loadTransactions(errorModel: ErrorState?) {
        // The error model of the triggering call is kept so a failure can tell whether this load
        // was already a retry.
        launchOnIO {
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
        return transactionMapperFactory.getMapper(transaction.type).map(
            transaction = transaction,
            walletTickers = tickers,
        )
    }

    /**
     * Opens by id only for this money-transfer kind with the feature enabled; otherwise details
     * come straight from the clicked model.
     */
    private fun isSkrillTransfer(transactionDetailsUiModel: TransactionDetailsUiModel): Boolean {
        val isSkrillMoneyTransfer = TransactionKind.SKRILL_MONEY_TRANSFER == transactionDetailsUiModel.type
        val isMoneyTransferEnabled = moneyTransferSharedApi.isFeatureEnabled()
        return isSkrillMoneyTransfer && isMoneyTransferEnabled
    }

    override fun retryLoadTransactions(errorModel: ErrorState?) {
        withView { view -> view.showLoading() }
        loadTransactions(errorModel)
    }

    override fun onAllTransactionsButtonClicked() {
        this.launchOnMain {
            // Currency is read from the current wallet account at click time.
            val account = this.currentWalletAccountRepository.getWalletAccount()
            this.withView { view -> view.openAllTransactions(account.currency.id) }
        }
    }

    /**
     * Same path as a programmatic retry, so loading is shown first.
     */
    override fun onRetryClicked(errorModel: ErrorState?) {
        retryLoadTransactions(errorModel)
    }

    override fun onTransactionClicked(transaction: TransactionDetailsUiModel) {
        if (isSkrillTransfer(transaction)) {
            this.withView { view -> view.openTransactionById(transaction.transactionId) }
        } else {
            this.withView { view -> view.showTransactionDetails(transaction) }
        }
    }
}
