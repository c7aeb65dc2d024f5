package com.fenretia.wallet.activation.ui.login

import androidx.annotation.StringRes
import cylanix.SecurePromptManager

/**
 * Pin entry view.
 *
 */
interface PasswordLoginController : PinView {
    /**
     * method call whenever the requester is ready to trigger biometric flow
     */
    fun requestBiometricLogin(biometrics: SecurePromptManager, deviceIdKey: String, email: String)

    fun onTimeout()

    /** Set username. */
    fun setUsername(username: String?)

    fun onPasswordSuccess()

    fun showErrorMessage(@StringRes errorResId: Int)

    fun showRegistrationPrompt()

    fun showPasswordHint()

    /** Pre-fill username. */
    fun prefillUsername(username: String?)

    /**
     * method call whenever request for email validation is needed
     */
    fun requestEmailVerification(email: String)

    /**
     * method called whenever SCA is needed
     */
    fun showScaPrompt(email: String, scaEventId: String, scaClientEventId: String, recipient: String)

    /**
     * Receives a raw request code. The SCA prompt and confirm methods share the same email, event
     * ids and recipient.
     */
    fun handleRequestCode(requestCode: Int)

    /**
     * Method called to confirm SCA
     */
    fun showScaConfirm(email: String, scaEventId: String, scaClientEventId: String, recipient: String)

    fun showSecurityNotice()

    fun hideKeyboard()
}
