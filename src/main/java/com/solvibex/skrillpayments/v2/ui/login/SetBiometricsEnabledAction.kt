/*
 * Passes the stored flag to the view's setBiometricsEnabled; used when the biometric dialog is
 * dismissed.
 */
package com.solvibex.skrillpayments.v2.ui.login

import contract.PinExchangeView

internal class SetBiometricsEnabledAction(
    private val enabled: Boolean
) : Function1<PinExchangeView, Unit> {
    override fun invoke(view: PinExchangeView) {
        view.setBiometricsEnabled(enabled)
    }
}
