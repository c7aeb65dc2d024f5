/*
 * Forwards the loaded transactions and the user's choice from the screen to its view. It keeps no
 * state of its own, and the activity supplies both the list and the selection.
 */
package com.solvibex.skrillpayments.v2.ui.mycases.transactionhistory

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.mycases.forms.model.MyCaseTransaction

class MyCasesTransactionHistoryPresenter(tracker: Tracker) :
        BasePresenter<MyCasesTransactionHistoryView>(tracker), MyCasesTransactionHistoryPresenterApi {

    override fun loadTransactions(myCaseTransactionHistoryModelList: List<MyCaseTransaction>) =
            applyOnView { view -> view.showTransactions(myCaseTransactionHistoryModelList.toList()) }

    override fun selectTransaction(myCaseTransactionHistoryModel: MyCaseTransaction) =
            applyOnView { view -> view.finishWithSelection(myCaseTransactionHistoryModel) }
}
