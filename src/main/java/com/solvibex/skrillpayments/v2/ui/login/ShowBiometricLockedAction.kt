/*
 * Shows the view's biometric-locked state, passing along the flag captured at construction.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal class ShowBiometricLockedAction(
    private val enabled: Boolean
) : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.showBiometricLocked(enabled)
    }
}
