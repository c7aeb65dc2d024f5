package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.mvp.MvpView

/**
 * View of the legacy code-verification status screen.
 */
interface CodeVerificationStatusView : MvpView {
    /**
     * Finishes the status screen with RESULT_OK.
     */
    fun onVerificationSucceeded()
}
