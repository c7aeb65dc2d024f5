/*
 * Declares the events that the mobile-verification screen forwards: initialization with restored
 * state, submission, text and field changes, help, picker and code-verification results, back
 * presses and analytics. MobileVerificationActivity calls initialize in onCreate, passing a null
 * number and prefix on a first launch.
 */
package com.fenretia.wallet.activation.ui.mobileverification

import activation.sca.ScaResult
import app.mvp.MvpPresenter
import country.DialPrefixResult

interface MobileVerificationPresenter2 : MvpPresenter<MobileVerificationView> {
    fun initialize(
        isMobileNumberEditingDisabled: Boolean,
        isScaAfterSignup: Boolean,
        mobileNumber: String?,
        dialPrefix: String?
    )
    /**
     * dialPrefix arrives as "" when no prefix has been chosen.
     */
    fun submitMobileNumber(
        isScaRegistrationFlow: Boolean,
        isScaAfterSignup: Boolean,
        dialPrefix: String,
        mobileNumber: String
    )
    fun onMobileNumberChanged(mobileNumber: String)
    fun onHelpSelected()
    fun onMobileNumberFieldClicked()
    fun onDialPrefixSelected(dialPrefixActivityResult: DialPrefixResult)
    fun onCodeVerificationResult(codeVerificationActivityResult: ScaResult)
    fun handleBackPress(isScaRegistration: Boolean)
    fun trackAnalytics(analyticsEvent: String, isSca: Boolean)
}
