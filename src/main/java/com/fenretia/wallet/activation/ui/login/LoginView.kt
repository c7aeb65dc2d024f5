/*
 * Lists the display and navigation commands that a login screen must accept, on top of the
 * two-factor login and progress/error views it extends.
 */
package com.fenretia.wallet.activation.ui.login

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.consent.prefs.DataPrefsConfig
import app.consent.prefs.MessageParams

interface LoginView : TwoFactorLoginView, ProgressErrorView {

    fun showLoginForm()
    fun showLoginSuccess()
    fun showPasswordError()
    fun showPasswordReset()
    fun showForgotPassword()
    fun showErrorOkDialog()

    /**
     * Confirmation and challenge take the same four strings: email, SCA event id, client event id
     * and recipient.
     */
    fun showScaConfirmation(email: String, scaEventId: String, scaClientEventId: String, recipient: String)
    fun showScaChallenge(email: String, scaEventId: String, scaClientEventId: String, recipient: String)

    fun showPinSetup()

    fun showBiometricPrompt()
    /**
     * The two flags say whether PIN setup and SCA setup are still to be offered for this email.
     */
    fun setSetupOptions(
        email: String,
        shouldSetupPin: Boolean,
        shouldSetupSca: Boolean
    )

    fun showFingerprintSetup(email: String, shouldSetupSca: Boolean, isFingerprintEnabled: Boolean)
    fun showEmailSetupFlow(email: String, shouldSetupSca: Boolean, isFingerprintEnabled: Boolean)
    fun showEmail(email: String)

    fun navigateToRedirect(redirectId: String?)
    fun navigateToHome()

    fun showErrorMessage(@StringRes errorResId: Int)
    fun applyDataPrefs(dataPrefsConfig: DataPrefsConfig)
    /**
     * Opening a deep link also takes the data-preference settings to apply.
     */
    fun openDeepLink(deepLinkConfig: MessageParams, dataPrefsConfig: DataPrefsConfig)

    fun close()
    fun showTapAgainToast()
    fun requestPermission(requestCode: Int)
    fun showRegistrationPrompt()
}
