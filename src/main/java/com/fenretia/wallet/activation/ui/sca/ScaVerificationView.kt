package com.fenretia.wallet.activation.ui.sca

import android.content.Intent
import android.view.Menu
import androidx.annotation.StringRes

/**
 * Verification-code screen built on ScaView. Text arguments here are non-null, and titles,
 * captions and messages are passed as string resource ids rather than text.
 */
interface ScaVerificationView : ScaView {
    /**
     * Displays message asking customer to verify identity with code.
     */
    fun showCodeSentTo(recipient: String)

    /**
     * Displays success screen.
     */
    fun showSuccessScreen()

    /**
     * Shows error.
     */
    fun showOtpError(otp: String)

    /**
     * Sets loading visible.
     */
    fun setLoadingVisible(isShown: Boolean)

    /**
     * Shows loading state.
     */
    fun showLoadingState()

    /**
     * Opens url.
     */
    fun openUrl(url: String)

    /**
     * Displays email message asking to verify the customer's address.
     */
    fun showEmailSent(recipient: String)

    /**
     * Track analytics event.
     */
    fun trackEvent(analyticsEvent: String)

    /**
     * Shows the resend prompt.
     */
    fun showResendPrompt(@StringRes titleResId: Int, mobileNumberOrEmail: String, @StringRes resendCodeResId: Int)

    /**
     * Stores whether the data preferences onboarding should be shown.
     */
    fun setDataPreferencesOnboarding(showDataPreferencesOnboarding: Boolean)

    /**
     * Launches new activity.
     */
    fun launchActivity(intent: Intent)

    /**
     * Sets primary and secondary caption for buttons.
     */
    fun setButtonTitles(@StringRes firstButtonResId: Int, @StringRes secondButtonResId: Int)

    /**
     * Shows menu.
     */
    fun showMenu(menu: Menu)

    /**
     * Opens given url.
     */
    fun openLink(url: String)

    /**
     * Handles result code.
     */
    fun handleResultCodeValue(resultCode: Int)

    /**
     * Sets whether entered verification value is valid.
     */
    fun setValidState(isValid: Boolean)

    /**
     * Clears input.
     */
    fun clearInput()

    /**
     * Shows message.
     */
    fun showMessage(@StringRes messageResId: Int)
}
