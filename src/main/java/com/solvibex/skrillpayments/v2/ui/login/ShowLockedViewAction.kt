/*
 * Shows the view's locked state; applied on the third failed attempt.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object ShowLockedViewAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showLockedView()
    }
}
