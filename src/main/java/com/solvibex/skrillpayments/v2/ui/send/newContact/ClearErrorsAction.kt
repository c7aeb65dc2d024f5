/*
 * Posted view action that asks the view to clear its shown errors.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

internal object ClearErrorsAction : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.clearErrors()
    }
}
