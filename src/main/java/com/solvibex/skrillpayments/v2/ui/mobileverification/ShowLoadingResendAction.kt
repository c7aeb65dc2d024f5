/*
 * Shows loading while the SCA verification code is being resent.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ShowLoadingResendAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showLoading()
    }
}
