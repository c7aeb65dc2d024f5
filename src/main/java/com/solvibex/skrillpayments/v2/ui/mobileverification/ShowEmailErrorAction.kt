package com.solvibex.skrillpayments.v2.ui.mobileverification

import q8.ScaView

/**
 * Posted only with a non-null message from showCodeResult.
 */
internal class ShowEmailErrorAction(
    private val message: String,
) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showEmailError(message)
    }

}
