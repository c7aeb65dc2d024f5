package com.solvibex.skrillpayments.v2.ui.mobileverification

/**
 * Presenter of the legacy code-verification status screen.
 */
interface CodeVerificationStatusContract {
    fun onContinueClicked()
}
