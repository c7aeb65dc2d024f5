/*
 * Finishes a recipient lookup: hides the progress indicator, then passes the chosen RecipientData
 * to the view to select.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData

internal class SelectRecipientAction(
    private val recipientData: RecipientData
) : (SendMoneyNewContactView) -> Unit {

    override fun invoke(view: SendMoneyNewContactView) {
        view.hideProgress()
        view.selectRecipient(recipientData)
    }
}
