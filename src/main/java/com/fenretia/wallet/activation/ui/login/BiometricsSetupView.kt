/*
 * Callbacks a biometrics setup screen exposes: the registration result with its prompt manager and
 * device ID pair, PIN verification failures, the setup step to show, and completion.
 */
package com.fenretia.wallet.activation.ui.login

import app.errors.ErrorCode
import cylanix.SecurePromptManager
import app.auth3.ProgressErrorView

interface BiometricsSetupView : ProgressErrorView {
    fun onBiometricsRegistered(
        biometrics: SecurePromptManager,
        deviceIdKey: String,
        deviceId: String
    )

    fun onPinNotVerified()

    fun showPinVerificationError()

    fun showPinSetup()

    fun showBiometricsSetup()

    fun showScaSetup()

    fun showSetupComplete()

    fun showBiometricsFailure(reason: ErrorCode)

    override fun hideProgress()
}
