package com.solvibex.skrillpayments.v2.ui.mobileverification

import q8.ScaView

/**
 * Posted when the email challenge switches to SMS; it only clears the input.
 */
internal object ResetScreenEmailAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.clearInput()
    }
}
