/*
 * Calls the activity makes into its presenter: loads with the activity's LoadParams, refresh-state
 * updates with the item count, and row selections. The presenter replies through
 * AllTransactionsView.
 */
package com.fenretia.wallet.transactions.ui.alltransactions

import androidx.paging.LoadState
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.mvp.MvpPresenter

interface AllTransactionsContract : MvpPresenter<AllTransactionsView> {
    fun onLoadStateUpdated(state: LoadState, itemCount: Int)

    fun onTransactionSelected(
        transaction: TransactionDetailsUiModel,
        loadParams: LoadParams,
    )

    fun reload(loadParams: LoadParams)

    fun loadInitial(loadParams: LoadParams)
}
