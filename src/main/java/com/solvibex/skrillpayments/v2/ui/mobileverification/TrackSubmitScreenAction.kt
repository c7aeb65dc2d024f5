/*
 * Logs the submit-code screen analytics event; posted every time the presenter's onStart runs.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object TrackSubmitScreenAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.trackEvent("mobile_vrf_submit_code_scr")
    }
}
