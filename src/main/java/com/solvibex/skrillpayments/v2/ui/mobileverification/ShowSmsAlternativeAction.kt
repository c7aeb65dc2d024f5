/*
 * Offers resending the SMS together with switching to email; the presenter shows it when the
 * screen runs an SMS challenge.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ShowSmsAlternativeAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showResendOptions(
            R.string.resend_sms,
            R.string.use_email_instead
        )
    }
}
