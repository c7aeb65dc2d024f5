/*
 * Tells the view that preloaded data is ready by calling onDataPreloaded.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object PreloadAndShowPinAction : Function1<PinExchangeView, Unit> {

    override fun invoke(view: PinExchangeView) {
        view.onDataPreloaded()
    }
}
