/*
 * Hides the view's loading indicator, then runs the wrapped view action.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal class ForwardViewAction(
    private val action: (PinExchangeView) -> Unit
) : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.hideLoading()
        action.invoke(view)
    }
}
