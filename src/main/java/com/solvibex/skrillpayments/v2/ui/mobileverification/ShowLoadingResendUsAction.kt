/*
 * Shows loading while a new US verification code is being requested.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ShowLoadingResendUsAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showLoading()
    }
}
