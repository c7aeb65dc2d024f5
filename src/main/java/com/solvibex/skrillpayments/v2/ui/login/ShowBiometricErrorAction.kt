/*
 * Shows the view's biometric error, forwarding the flag given when the action was built.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal class ShowBiometricErrorAction(
    private val enabled: Boolean
) : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showBiometricError(enabled)
    }
}
