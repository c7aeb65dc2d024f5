/*
 * Offers resending the email together with switching to SMS; shown for an email challenge when the
 * SCA flag is true.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ShowEmailAlternativeAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showResendOptions(
            R.string.resend_email,
            R.string.use_sms_instead
        )
    }
}
