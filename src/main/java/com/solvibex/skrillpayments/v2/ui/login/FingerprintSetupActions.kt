package com.solvibex.skrillpayments.v2.ui.login

/**
 * Presenter of the legacy fingerprint setup screen: the use and skip buttons.
 */
interface FingerprintSetupActions {
    fun onUseClicked()
    fun onSkipClicked()
}
