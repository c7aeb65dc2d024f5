/*
 * Presenter contract for SCA PIN verification with ScaPinVerificationView: it takes the screen's
 * config, checks an entered PIN or a biometric result, and handles confirmation, cancellation and
 * biometric failure.
 */
package com.fenretia.wallet.activation.ui.sca

import app.auth3.ProgressErrorView
import activation.sca.ScaPinVerificationInput as ScaPinVerificationActivityConfig
import activation.sca.ScaType
import app.mvp.MvpPresenter
import biometric.BiometricError
import com.fenretia.wallet.activation.api.model.ScaEvent

interface ScaPinVerificationPresenterContract : MvpPresenter<ScaPinVerificationView> {
    /**
     * The notifier key may be null; the PIN arrives as an array of digits.
     */
    fun verifyPin(pin: IntArray, scaType: ScaType, pinVerificationStatusNotifierMultibindingKey: String?, pinVerificationAttempts: Int)
    fun onPinConfirmed()
    fun setConfig(config: ScaPinVerificationActivityConfig)
    fun onPinCancelled()
    fun onBiometricError(error: BiometricError)
    fun onBiometricVerified(scaEvent: ScaEvent, secureDeviceId: String)
}
