/*
 * Clears the view's selected transaction by passing null, then tells the view it changed.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object ClearSelectionAndNotify : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.setSelectedTransaction(null)
        view.notifyChanged()
    }
}
