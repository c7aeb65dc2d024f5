/*
 * Clears the view's fields, then refreshes its case list, in that order.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object ClearAndRefreshView : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.clearFields()
        view.refreshCaseList()
    }
}
