/*
 * Hands a validated new contact to the view and moves on to amount entry. It builds RecipientData
 * from the given value plus the contact's split names and currency, leaving the last two fields
 * null. It then opens the amount screen.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.newContact.SendMoneyNewContactPresenter.ContactData

internal class ProceedToAmountAction(
    private val name: String,
    private val contactData: ContactData
) : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.setRecipient(
            RecipientData(
                name,
                contactData.trimmedName,
                contactData.compactName,
                contactData.currency,
                null,
                null
            )
        )
        view.openAmount()
    }
}
