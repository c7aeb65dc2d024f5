/*
 * Shows PIN entry; used after preload when no email is stored.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object ShowEmptyPinAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showPinEntry()
    }
}
