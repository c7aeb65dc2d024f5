/*
 * Shows loading while a US verification code is being checked.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ShowLoadingUsAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showLoading()
    }
}
