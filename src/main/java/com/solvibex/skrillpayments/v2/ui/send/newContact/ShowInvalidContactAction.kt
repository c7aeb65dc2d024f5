/*
 * Posted when contact input fails validation and no more specific error was posted.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

internal object ShowInvalidContactAction : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.showInvalidContact()
    }
}
