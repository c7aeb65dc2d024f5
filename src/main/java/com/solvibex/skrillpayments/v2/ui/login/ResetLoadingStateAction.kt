/*
 * Shows the view's connection error, then clears the entered PIN digits.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object ResetLoadingStateAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showConnectionError()
        view.clearPin()
    }
}
