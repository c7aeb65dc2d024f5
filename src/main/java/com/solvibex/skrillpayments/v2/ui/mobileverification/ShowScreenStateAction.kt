/*
 * Hides the resend option and clears the code input, posted before the presenter retries the
 * current SCA method.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ShowScreenStateAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.hideResend()
        view.clearInput()
    }
}
