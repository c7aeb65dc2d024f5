/*
 * Passes the stored id list to showTransactionIds, then calls selectTransaction with null, in that
 * order.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal class CreateCaseShowTransactionIdsAction(
    private val transactionIds: List<Int>,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showTransactionIds(transactionIds)
        view.selectTransaction(null)
    }
}
