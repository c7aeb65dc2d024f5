/*
 * Shows PIN entry right away; used when a stored email exists.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object ShowInvalidPinAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showPinEntry()
    }
}
