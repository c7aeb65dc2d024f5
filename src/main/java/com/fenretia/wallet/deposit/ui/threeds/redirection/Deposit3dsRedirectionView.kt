package com.fenretia.wallet.deposit.ui.threeds.redirection

import deposit6.DepositFundsUpload
import deposit6.SuggestedActions
import app.auth3.ProgressErrorView

/**
 * View side of the 3D Secure redirection screen. It opens the issuer page through showRedirectUrl
 * or submitPost, then reports showSuccess or showError, whose suggested actions may be null.
 */
internal interface Deposit3dsRedirectionView : ProgressErrorView {

    /**
     * Should be used to show deposit information after is uploaded
     */
    fun showFundsUpload(depositFundsUpload: DepositFundsUpload)

    /**
     * Should be used in case when redirection should be post
     */
    fun submitPost(url: String, postData: ByteArray)

    /**
     * Should be used to pass the callback URLs
     */
    fun setCallbackUrls(successCallbackUrl: String, failureCallbackUrl: String)

    /**
     * Should be used to show fund upload ID
     */
    fun showFundUploadId(fundUploadsId: String)

    /**
     * Provides error information
     */
    fun showError(throwable: Throwable, suggestedActions: SuggestedActions?)

    /**
     * Should be called as soon as the 3D Secure authentication is processed
     */
    fun showSuccess()

    /**
     * Should be used in case when redirection should be presented by loading the given URL
     */
    fun showRedirectUrl(url: String)
}
