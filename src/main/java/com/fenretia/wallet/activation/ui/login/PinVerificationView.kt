package com.fenretia.wallet.activation.ui.login

import app.auth3.ProgressErrorView
import cylanix.SecurePromptManager

/**
 * View for PIN login. showPinEntries may receive null entries, and onBiometricsRegistered receives
 * the prompt manager plus device id key and value.
 */
interface PinVerificationView : ProgressErrorView {
    fun showLoginError()

    fun showConnectionError()

    fun hidePinKeyboard()

    fun showPinLocked()

    fun showPasswordReset()

    fun showSecurityCode()

    fun showForgotPin()

    fun showScaPrompt()

    fun showAccountLocked()

    fun onBiometricsRegistered(
        biometrics: SecurePromptManager,
        deviceIdKey: String,
        deviceId: String
    )

    fun showPinEntries(entries: IntArray?)

    fun showBiometricsPrompt()

    fun showRetry()

    fun showWelcome()

    fun showTermsPrompt()

    fun showLogoutDialog()

    fun showDeviceBlocked()
}
