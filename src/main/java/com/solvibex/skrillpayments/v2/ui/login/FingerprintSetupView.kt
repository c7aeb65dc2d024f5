package com.solvibex.skrillpayments.v2.ui.login

import com.fenretia.wallet.mvp.MvpView

/**
 * View of the legacy fingerprint setup screen: it finishes with RESULT_OK or RESULT_CANCELED.
 */
interface FingerprintSetupView : MvpView {
    fun onCompleted()
    fun onCancelled()
}
