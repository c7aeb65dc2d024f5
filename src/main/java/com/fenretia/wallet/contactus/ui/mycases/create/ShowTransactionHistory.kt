/*
 * Holds a list of transaction history items and, when invoked, passes that same list to the view
 * for display.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
internal class ShowTransactionHistory(
    private val history: List<MyCaseTransactionHistoryModel>
) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.showTransactionHistory(history)
    }
}
