/*
 * Declares a PinPresenter over AccountLoginController that submits PIN logins with fingerprint and
 * SCA flags, shows PIN errors and results, and navigates to an Intent for an email.
 */
package com.fenretia.wallet.activation.ui.login

import activityresult.ResultStatus
import android.content.Intent
import biometric.BiometricError

/**
 * Pin entry view.
 *
 */
interface PinEntryView2 : PinPresenter<AccountLoginController> {
    fun showScaRequirement(isScaRequired: Boolean)

    fun submitPinLogin(email: String, pin: IntArray, isFingerprintEnabled: Boolean, isScaRequired: Boolean)

    fun navigateToIntent(email: String, intent: Intent)

    fun showPinPrompt()

    fun showPinError(error: BiometricError, isScaRequired: Boolean)

    fun showPinResult(result: ResultStatus)
}
