/*
 * Declares what a PinPresenter over PasswordLoginController exposes: email prefill, the password
 * form, and password, biometric, device and login results and errors.
 */
package com.fenretia.wallet.activation.ui.login

import activation.sca.ScaResult
import activation.sca.VerificationResult
import activityresult.ResultStatus
import biometric.BiometricError

interface PasswordLoginView : PinPresenter<PasswordLoginController> {
    fun showLoginSuccess(result: VerificationResult)

    fun showDeviceResult(result: ResultStatus)

    fun prefillEmail(shouldPrefillEmail: Boolean, prefillEmail: String?, shouldShowBiometrics: Boolean)

    fun showPasswordForm()

    fun showPasswordResult(result: PinResult)

    fun showBiometricResult(result: ScaResult)

    fun hideProgress()

    fun onEmailVerified(email: String, deviceId: String, redirectId: String?)

    fun showLoginError(error: BiometricError, redirectId: String?)

    /**
     * The pin is passed as an IntArray, and redirectId may be null, as in onEmailVerified and
     * showLoginError.
     */
    fun loginWithPin(email: String, pin: IntArray, redirectId: String?)
}
