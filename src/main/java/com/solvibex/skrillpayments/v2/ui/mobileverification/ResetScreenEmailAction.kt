/*
 * Clears the code input before the presenter switches from the email challenge to SMS.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ResetScreenEmailAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.clearInput()
    }
}
