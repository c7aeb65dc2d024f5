/*
 * Posted view action that asks the view to open the send screen.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

internal object NavigateToSendAction : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.openSend()
    }

}
