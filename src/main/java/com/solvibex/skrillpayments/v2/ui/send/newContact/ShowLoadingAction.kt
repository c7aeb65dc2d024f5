/*
 * Asks the view to show its loading state while a recipient is checked.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

internal object ShowLoadingAction : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.showLoading()
    }
}
