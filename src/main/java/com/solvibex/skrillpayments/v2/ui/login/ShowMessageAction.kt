/*
 * Shows the given text as a view message; the presenter passes the account name.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal class ShowMessageAction(
    private val message: String
) : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showMessage(message)
    }
}
