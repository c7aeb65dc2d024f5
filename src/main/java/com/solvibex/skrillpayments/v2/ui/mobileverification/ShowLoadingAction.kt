package com.solvibex.skrillpayments.v2.ui.mobileverification

import q8.ScaView

/**
 * Shown before the SCA check; ScaVerifiedAction hides it on success.
 */
internal object ShowLoadingAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showLoading()
    }
}
