/*
 * Callbacks for a KYC retry prompt: offer a retry, cancel, or report that the retry failed.
 */
package com.fenretia.wallet.crypto.ui.regulatory

interface KycRetryListener {
    fun showRetry(canRetry: Boolean)
    fun onCancel()
    fun onRetryFailed()
}
