/*
 * Shows an email-sending error text; the presenter builds this only for a non-null message.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal class ShowEmailErrorAction(
    private val message: String,
) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showEmailError(message)
    }

}
