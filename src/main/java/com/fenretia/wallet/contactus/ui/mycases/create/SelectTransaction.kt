/*
 * Carries one transaction history item, and invoking it first stores that item as the view's
 * selection, then calls the view's selection callback.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
internal class SelectTransaction(
    private val model: MyCaseTransactionHistoryModel
) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.setSelectedTransaction(model)
        view.onTransactionSelected()
    }
}
