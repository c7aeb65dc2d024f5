/*
 * Resets the PIN view; applied when creating the local account fails.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object ResetPinViewAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.resetPinView()
    }
}
