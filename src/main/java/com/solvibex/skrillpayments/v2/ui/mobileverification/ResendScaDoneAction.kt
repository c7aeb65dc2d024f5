/*
 * After an SCA code resend succeeds, hides loading and sets the code input to an empty string.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ResendScaDoneAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.hideLoading()
        view.setCodeInput("")
    }
}
