/*
 * View contract for the reserves summary, with separate states for empty, error, transactions and
 * no transactions. It re-declares showProgress and hideProgress from ProgressErrorView without
 * changing their signatures.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import crypto.recurring.TransactionUiModel
import app.auth3.ProgressErrorView

public interface RecurringOrdersSummaryView : ProgressErrorView {
    fun showActiveStatus(isActive: String)

    fun showAccumulatedAmount(accumulatedAmount: String)

    fun showTransactions(transactions: List<TransactionUiModel>)

    override fun showProgress()

    override fun hideProgress()

    fun showEmptyState()

    fun showErrorState()

    fun showTransactionsState()

    fun showNoTransactionsState()
}
