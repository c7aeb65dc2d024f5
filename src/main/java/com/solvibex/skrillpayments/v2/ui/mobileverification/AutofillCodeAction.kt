/*
 * Logs the code-autofill analytics event, then hands the code taken from the SMS to the view's
 * setVerificationCode.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal class AutofillCodeAction(private val message: String) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.trackEvent("mobile_vrf_code_autofill")
        view.setVerificationCode(message)
    }
}
