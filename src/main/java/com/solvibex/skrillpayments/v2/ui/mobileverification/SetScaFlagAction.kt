package com.solvibex.skrillpayments.v2.ui.mobileverification

import q8.ScaView

/**
 * Carries the validation result, posted only when it changes.
 */
internal class SetScaFlagAction(private val scaEnabled: Boolean) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.setScaFlag(scaEnabled)
    }
}
