/*
 * Carries a message string resource and asks the view to display it.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

internal class ShowMessageAction(private val messageRes: Int) : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.showMessage(messageRes)
    }
}
