/*
 * Lists the operations the presenter uses to steer the mobile-verification screen: input state,
 * errors, dialogs, navigation to the prefix picker and to code verification, and finishing.
 */
package com.fenretia.wallet.activation.ui.mobileverification

import app.auth3.ProgressErrorView

interface MobileVerificationView : ProgressErrorView {

    fun setConfirmEnabled(enable: Boolean)
    fun disableInputs()
    fun showInvalidMobileError()
    fun showDialPrefix(dialPrefix: String)
    fun setMobileNumber(mobileNumber: String?)
    fun launchDialPrefixPicker()
    fun openCodeVerification(mobileNumber: String)
    /**
     * isScaAfterSignup defaults to false when callers omit it.
     */
    fun openScaCodeVerification(mobileNumber: String, isScaAfterSignup: Boolean = false)
    fun clearMobileNumberError()
    fun setResultAndFinish(resultCode: Int)
    fun openUrl(url: String)
    fun showOkDialog()
    fun showOkDialogWithCallback()
    fun showToast()
    fun close()
    fun trackEvent(analyticsEvent: String)
}
