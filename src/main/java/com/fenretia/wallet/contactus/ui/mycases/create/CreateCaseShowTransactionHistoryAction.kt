/*
 * Resets the view's transaction history, shows the stored list, reveals the history container and
 * finally hides progress, in that order.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
internal class CreateCaseShowTransactionHistoryAction(
    private val transactions: List<MyCaseTransactionHistoryModel>,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.resetTransactionHistory()
        view.showTransactionHistory(transactions)
        view.showTransactionHistoryContainer()
        view.hideProgress()
    }
}
