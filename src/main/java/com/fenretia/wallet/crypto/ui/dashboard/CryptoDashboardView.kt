/*
 * Declares the crypto dashboard screen's callbacks, on top of progress and error display.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.auth3.ProgressErrorView

interface CryptoDashboardView : ProgressErrorView {
    fun showMessage(description: String)
    fun onOpenDetails()
    fun onAction()
    fun onNext()
    fun onContinue()
    fun onDismiss()
    fun onCancel()
    fun onRetry()
}
