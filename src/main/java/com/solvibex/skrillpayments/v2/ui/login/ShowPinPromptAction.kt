/*
 * Shows the loading indicator while a PIN exchange is in progress.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object ShowPinPromptAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showLoading()
    }
}
