/*
 * Posted when the form is reset; its only effect is asking the view to clear errors.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

internal object ResetFormAction : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.clearErrors()
    }
}
