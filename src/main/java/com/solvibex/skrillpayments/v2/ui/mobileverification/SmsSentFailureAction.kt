/*
 * Logs the sms-sent failure event, hides loading and shows the send-failure state when a US code
 * resend is refused.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object SmsSentFailureAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.trackEvent("mobile_vrf_sms_sent_fail")
        view.hideLoading()
        view.showSmsSendFailure()
    }
}
