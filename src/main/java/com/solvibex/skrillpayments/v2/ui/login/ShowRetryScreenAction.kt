/*
 * Shows the retry screen after the first or second failed attempt.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object ShowRetryScreenAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showRetryScreen()
    }
}
