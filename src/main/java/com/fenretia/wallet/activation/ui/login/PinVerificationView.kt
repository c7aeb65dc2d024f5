package com.fenretia.wallet.activation.ui.login

import app.auth3.ProgressErrorView
import cylanix.SecurePromptManager

/**
 * View for PIN setup: first entry, repeat entry, biometrics opt-in. showRepeatPin may receive null
 * entries, and enableBiometrics receives the prompt manager plus device id key and value.
 */
interface PinVerificationView : ProgressErrorView {
    override fun showLoading()

    override fun hideLoading()

    fun showFirstPin()

    fun showPinEntry()

    fun hidePinEntry()

    fun showRepeatPin(entries: IntArray?)

    fun showGenericError()

    fun showSetPinCompletedDialog()

    fun setPinCompleted()

    fun showCancelDialog()

    fun showPinErrorDialog()

    fun showRetryDialog()

    fun showPinMismatchDialog()

    fun resetPinEntry()

    fun enableBiometrics(
        biometrics: SecurePromptManager,
        deviceIdKey: String,
        deviceId: String
    )

    fun stopAnimations()

    fun clearTopLayoutAnimation()
}
