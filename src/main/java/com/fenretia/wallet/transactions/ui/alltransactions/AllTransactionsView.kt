/*
 * Operations the presenter calls on the activity: opening a transaction by id or by full model,
 * toggling the empty state, submitting paged list items and setting the title, plus everything
 * inherited from ProgressErrorView.
 */
package com.fenretia.wallet.transactions.ui.alltransactions

import androidx.annotation.StringRes
import androidx.paging.PagingData
import app.auth3.ProgressErrorView
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import ui.model3.ListItemUiModel

interface AllTransactionsView : ProgressErrorView {
    fun openTransactionById(transactionId: String)

    fun openTransactionDetails(transactionDetails: TransactionDetailsUiModel)

    fun showEmptyState()

    fun hideEmptyState()

    fun submitTransactions(transactions: PagingData<ListItemUiModel>)

    fun setTitleRes(@StringRes titleResId: Int)
}
