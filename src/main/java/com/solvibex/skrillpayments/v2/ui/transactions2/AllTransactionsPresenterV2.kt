/*
 * Loads paged transaction history, turns each Transaction into a list item through a type-specific
 * mapper, inserts header separators between items, and pushes the result to the view.
 * loadTransactions shows a loading state, picks the repository stream from the load params, and
 * maps it to the UI model. Results arrive on the main thread, where success hides loading and
 * shows the list and errors go to handleError. The view reports paging load state back through
 * updateLoadState to toggle the empty state, and item clicks are routed by load params and
 * transaction type.
 */
package com.solvibex.skrillpayments.v2.ui.transactions2

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.common.data.transactions.TransactionHistoryLoader
import com.solvibex.skrillpayments.v2.data.model.transactions2.Transaction
import com.solvibex.skrillpayments.v2.data.model.transactions2.TransactionType
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferEligibilityResolver
import com.solvibex.skrillpayments.v2.ui.transactions2.mapper.TransactionItemFactory
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionCardData
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionItem
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AllTransactionsPresenterV2(
    tracker: Tracker,
    private val transactionHistoryRepository: TransactionHistoryLoader,
    private val transactionMapperFactory: TransactionItemFactory,
    private val insertHeadersHelper: InsertHeadersHelper,
    private val moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
) : BasePresenter<AllTransactionsView>(tracker),
    AllTransactionsPresenter {

    /**
     * Each transaction gets its own mapper from the factory keyed by its type, then
     * insertSeparators asks the helper for a header between every adjacent pair, passing null as
     * the neighbour before the first item and after the last.
     */
    private fun asUiModel(transactions: PagingData<Transaction>): PagingData<TransactionListItem> = transactions
        .map { transaction ->
            transactionMapperFactory.create(transaction.type).map(transaction)
        }
        .insertSeparators { transactionBefore: TransactionItem?, transactionAfter: TransactionItem? ->
            insertHeadersHelper.createHeader(transactionBefore, transactionAfter)
        }

    private fun handleTransactionLoadedSuccess(transactions: PagingData<TransactionListItem>) {
        updateView {
            hideLoading()
            showTransactions(transactions)
        }
    }

    /**
     * The loading indicator is shown before the subscription starts, so it covers the whole time
     * until success or error.
     */
    override fun loadTransactions(loadParams: TransactionLoadParams) {
        updateView {
            showLoading()
        }

        // Subscription and the asUiModel mapping run on the io scheduler, and delivery is moved to
        // the main thread so the view updates there.
        val source = when (loadParams) {
            is TransactionLoadParams.All -> transactionHistoryRepository.getTransactions(loadParams.filter)
            is TransactionLoadParams.Related -> transactionHistoryRepository.getRelatedTransactions(loadParams.slipId)
        }
            .map { asUiModel(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Errors go to handleError, which hides the loading indicator before showing the error.
        subscribe(source.subscribe({ handleTransactionLoadedSuccess(it) }, { handleError(it) }))
    }

    override fun updateLoadState(loadState: LoadState, itemCount: Int) {
        updateView {
            // The empty state shows only when loading has stopped and there are no items:
            // NotLoading with itemCount 0 shows it, while Loading with 0 hides it, so it does not
            // flash during the first load.
            if (loadState !is LoadState.Loading && itemCount == 0) {
                showEmptyState()
            } else {
                hideEmptyState()
            }
        }
    }

    override fun onTransactionClicked(transaction: TransactionCardData, loadParams: TransactionLoadParams) {
        when (loadParams) {
            is TransactionLoadParams.All -> {
                // A money transfer opens its own flow only when the resolver also reports
                // eligibility; every other type, or an ineligible user, gets the generic details
                // screen.
                if (TransactionType.SKRILL_MONEY_TRANSFER == transaction.type && moneyTransferEligibilityResolver.isEligible()) {
                    updateView {
                        openMoneyTransfer(transaction.id)
                    }
                } else {
                    updateView {
                        showTransactionDetails(transaction)
                    }
                }
            }
            is TransactionLoadParams.Related -> {
                // No action on Related Transaction item click
            }
        }
    }

    override fun showTitleFor(loadParams: TransactionLoadParams) {
        when (loadParams) {
            is TransactionLoadParams.All -> updateView { setTitleRes(R.string.all_transactions) }
            is TransactionLoadParams.Related -> updateView { setTitleRes(R.string.transactions_action_related_transactions) }
        }
    }
}
