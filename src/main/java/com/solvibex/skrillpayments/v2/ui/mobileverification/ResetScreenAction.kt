/*
 * Clears the code input before the presenter switches from the SMS challenge to email.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ResetScreenAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.clearInput()
    }
}
