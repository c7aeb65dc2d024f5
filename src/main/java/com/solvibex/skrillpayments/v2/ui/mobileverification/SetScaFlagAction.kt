/*
 * Passes each distinct value of the validator's flow to the view's setScaFlag.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal class SetScaFlagAction(private val scaEnabled: Boolean) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.setScaFlag(scaEnabled)
    }
}
