/*
 * Posted view action that tells the view to hide its progress indicator.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

internal object HideProgressAction : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.hideProgress()
    }
}
