/*
 * After a US code resend succeeds, logs the sms-sent success event, hides loading and empties the
 * code input.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ResendUsDoneAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.trackEvent("mobile_vrf_sms_sent_success")
        view.hideLoading()
        view.setCodeInput("")
    }
}
