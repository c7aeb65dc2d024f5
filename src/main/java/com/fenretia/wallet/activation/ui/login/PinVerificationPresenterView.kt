package com.fenretia.wallet.activation.ui.login

import app.mvp.MvpPresenter
import biometric.BiometricError

/**
 * Presenter for PIN entry and confirmation. The entries passed to onPinEntriesUpdated may be null.
 */
interface PinVerificationPresenterView : MvpPresenter {
    fun showPinEntry(isRepeat: Boolean)

    fun submitPin(pin: IntArray, email: String, useBiometrics: Boolean)

    fun showPinConfirm(isRepeat: Boolean)

    fun onPinEntriesUpdated(isRepeat: Boolean, entries: IntArray?)

    fun onPinSetupComplete()

    fun finishWithSuccess()

    fun showPinMismatch(isRepeat: Boolean)

    fun showError(error: BiometricError)

    fun clearPinEntry()
}
