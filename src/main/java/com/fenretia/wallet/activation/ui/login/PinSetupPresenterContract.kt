package com.fenretia.wallet.activation.ui.login

import app.mvp.MvpPresenter
import biometric.BiometricError

/**
 * Presenter for PIN entry and confirmation. The entries passed to onPinEntriesChanged may be null.
 */
interface PinSetupPresenterContract : MvpPresenter<PinVerificationView> {
    fun onRepeatPinChanged(isRepeat: Boolean)

    fun storePin(pin: IntArray, email: String, isFingerprintEnabled: Boolean)

    fun onPinEntryToggled(isRepeat: Boolean)

    fun onPinEntriesChanged(isRepeat: Boolean, entries: IntArray?)

    fun onPinRetry()

    fun onPinCleared()

    fun onRepeatPinHidden(isRepeat: Boolean)

    fun showPinError(error: BiometricError)

    fun onPinsMismatch()
}
