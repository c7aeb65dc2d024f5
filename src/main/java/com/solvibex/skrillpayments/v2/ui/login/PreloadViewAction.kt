/*
 * Calls onDataPreloaded on the view; used after a successful result code.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal object PreloadViewAction : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.onDataPreloaded()
    }
}
