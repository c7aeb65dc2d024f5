/*
 * After US verification succeeds, logs the code-success event, hides loading and finishes the view
 * with 1001 and false.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object UsVerifiedAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.trackEvent("mobile_vrf_code_success")
        view.hideLoading()
        view.finishWithResult(1001, false)
    }
}
