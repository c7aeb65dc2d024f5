/*
 * Shows the loading indicator before data is preloaded for a screen.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object ShowPinScreenAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showLoading()
    }
}
