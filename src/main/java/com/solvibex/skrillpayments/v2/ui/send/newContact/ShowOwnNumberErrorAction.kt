/*
 * Posted when the entered phone matches the user's own phone; shows the same sending-to-self
 * inline error.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

import com.solvibex.skrillpayments.R

internal object ShowOwnNumberErrorAction : (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.showInlineError(R.string.send_money_error_sending_to_self)
    }
}
