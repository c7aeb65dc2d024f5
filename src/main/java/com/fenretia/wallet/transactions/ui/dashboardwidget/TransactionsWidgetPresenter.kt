/*
 * Drives a dashboard widget that lists recent transactions. init shows the all-transactions button
 * and then starts a load. The load fetches currencies, builds an id-to-ticker map, fetches the
 * history and maps each entry with a mapper picked by its action type. Success and failure both
 * hide the loader before updating the view. Click handlers route a transaction either to a details
 * screen keyed by its source account id or to the generic details screen, and the button routes to
 * all transactions for the current account.
 */
package com.fenretia.wallet.transactions.ui.dashboardwidget

import account.AccountRepository
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.common.mapper.TransactionMapperFactory
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsModel
import session.CurrencyRepository
import kotlinx.coroutines.flow.first
import moneytransfer.MoneyTransferSharedApi
import app.auth3.ModelProvider as PresenterFacade
import transactionhistory.TransactionHistoryRepository
import transactionmodel.TransactionType
import widgetcontract.TransactionsWidgetContract
import widgetcontract.TransactionsWidgetView
import widgetmodel.TransactionItem

internal class TransactionsWidgetPresenter(
    presenterFacade: PresenterFacade,
    private val accountRepository: AccountRepository,
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val transactionMapperFactory: TransactionMapperFactory,
    private val moneyTransferSharedApi: MoneyTransferSharedApi,
    private val currencyRepository: CurrencyRepository
) : BasePresenter<TransactionsWidgetView>(presenterFacade), TransactionsWidgetContract {

    override fun init() {
        // The button is shown before loading starts, so it stays visible whatever the load's
        // outcome.
        view { showAllTransactionsButton() }
        loadTransactions()
    }

    override fun onAllTransactionsButtonClicked() {
        doSuspend {
            // first() reads only the current account emission; if it is null, nothing happens and
            // no navigation occurs.
            accountRepository.observeAccount().first()?.let { account ->
                view { navigateToAllTransactions(account.details().id()) }
            }
        }
    }

    override fun onTransactionClicked(transaction: TransactionDetailsModel) {
        when {
            // This route needs both the money-transfer type and the feature flag; a money transfer
            // with the feature off falls through to the generic screen, which receives the whole
            // model.
            isSkrillMoneyTransferEnabled(transaction) -> {
                val sourceAccountId = transaction.sourceAccountId()
                view { navigateToTransactionDetails(sourceAccountId) }
            }
            else -> { view { goToTransactionDetails(transaction) } }
        }
    }

    fun loadTransactions() {
        doAsync {
            // Any throwable from the currency fetch, the history fetch or a mapper ends up in
            // handleError, not in doAsync.
            runCatching {
                loadTransactionHistory()
            }.onSuccess { transactions ->
                handleTransactions(transactions)
            }.onFailure { throwable ->
                handleError(throwable)
            }
        }
    }

    private suspend fun loadTransactionHistory(): List<TransactionItem> {
        val currencies = currencyRepository.getCurrencies(true)
        // Currency id to ticker, used by the transaction mappers
        val currencyTickerById: Map<String, String> = currencies
            .associate { it.currencyId to it.tickerOrId }

        return transactionHistoryRepository
            .getTransactionHistory()
            .map { transaction ->
                mapTransaction(transaction, currencyTickerById)
            }
    }

    private fun mapTransaction(
        transaction: Transaction,
        currencyTickerById: Map<String, String>
    ): TransactionItem {
        val actionType = transaction.actionType()
        // A mapper is created for each transaction, not once for the whole list.
        val mapper = transactionMapperFactory.create(actionType)

        return mapper.map(transaction, currencyTickerById)
    }

    private fun isSkrillMoneyTransferEnabled(
        transactionDetailsUiModel: TransactionDetailsModel
    ): Boolean {
        val isSkrillMoneyTransfer = TransactionType.SKRILL_MONEY_TRANSFER == transactionDetailsUiModel.type()
        val isSkrillMoneyTransferEnabled = moneyTransferSharedApi.isMoneyTransferEnabled()

        return isSkrillMoneyTransfer && isSkrillMoneyTransferEnabled
    }

    private fun handleTransactions(transactions: List<TransactionItem>) {
        view { hideLoader() }

        when {
            // An empty history shows the same error state as a non-API failure.
            transactions.isNotEmpty() -> view { showTransactions(transactions) }
            else -> view { showErrorState() }
        }
    }

    private fun handleError(throwable: Throwable) {
        view { hideLoader() }

        // Only API errors other than an expired session or unauthorized access are reported
        when (throwable) {
            is ApiException -> {
                // An expired session or unauthorized error is dropped here with no error state
                // shown; other API errors go to throwable() and do not call showErrorState in this
                // method.
                if (throwable.errorCode() !in listOf(
                        AddCardErrorCode.SESSION_EXPIRED,
                        AddCardErrorCode.UNAUTHORIZED
                    )
                ) {
                    throwable(throwable)
                }
            }
            else -> view { showErrorState() }
        }
    }
}
