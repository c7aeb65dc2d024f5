/*
 * Display side of transaction history: the presenter pushes the whole list, or a single selected
 * entry, into the view.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import app.auth3.ProgressErrorView

interface TransactionHistoryView : ProgressErrorView {

    fun showTransactions(myCaseTransactionHistoryModelList: List<MyCaseTransactionHistoryModel>)

    fun showTransactionSelected(myCaseTransactionHistoryModel: MyCaseTransactionHistoryModel)
}
