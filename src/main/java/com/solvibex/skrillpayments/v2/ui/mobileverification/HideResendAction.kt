/*
 * Calls hideResend on the view; the presenter posts it when it sends an email challenge at once
 * without resend options.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object HideResendAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.hideResend()
    }
}
