/*
 * Declares the claim screen's view: progress, error, retry and empty states, back or dismiss
 * navigation, an amount string and success.
 */
package com.fenretia.wallet.crypto.ui.bonus

import app.auth3.ProgressErrorView

interface CryptoBonusClaimView: ProgressErrorView {
    fun showProgress9()
    override fun hideProgress()
    fun showError()
    fun showRetry()
    fun showEmptyState()
    fun navigateBack()
    fun dismiss()
    fun showAmount(amount: String)
    fun showSuccess()
}
