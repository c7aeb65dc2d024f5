/*
 * Stateless command that asks the view to refresh its transactions.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object SecondViewAction : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.refreshTransactions()
    }
}
