package com.solvibex.skrillpayments.v2.ui.mobileverification

import q8.ScaView

/**
 * Shown before the US check; UsVerifiedAction hides it on success.
 */
internal object ShowLoadingUsAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showLoading()
    }
}
