/*
 * Hides loading and clears the entered PIN after a failed PIN exchange.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object ShowFailureStateAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.hideLoading()
        view.clearPin()
    }
}
