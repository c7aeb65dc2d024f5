/*
 * Declares the operations a PinView-based account login screen exposes, such as biometric setup,
 * email login and clearing attempts, with most calls passing an isScaRequired flag.
 */
package com.fenretia.wallet.activation.ui.login

import cylanix.SecurePromptManager

/**
 * Pin entry view.
 *
 */
interface AccountLoginController : PinView {
    fun showAccountLogin()

    fun requestBiometricSetup(biometrics: SecurePromptManager, deviceIdKey: String, deviceId: String, isScaRequired: Boolean)

    fun showScaState(isScaRequired: Boolean)

    fun loginWithEmail(email: String, useBiometrics: Boolean, isScaRequired: Boolean)

    fun clearAttempts()

    fun updateFingerprintState(isScaRequired: Boolean)

    fun setScaRequired(isScaRequired: Boolean)
}
