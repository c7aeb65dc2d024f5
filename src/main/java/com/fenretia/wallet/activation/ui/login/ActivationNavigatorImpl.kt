/*
 * Wires the activation screens into the AuthNavigator contract. Two methods register
 * activity-result launchers, one for PIN verification and one for mobile verification, and pass
 * each parsed result to the caller's callback. The other two build or start activities through the
 * injected activity companions. The launchers come from registerForActivityResult, so AndroidX
 * requires them to be created before the given activity reaches the started state.
 */
package com.fenretia.wallet.activation.ui.login

import activityresult.ResultStatus
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.auth.AuthNavigator
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import activation.sca.ActivationResult
import activation.sca.MobileVerificationInput
import activation.sca.PinVerificationInput

class ActivationNavigatorImpl(
    private val mobileVerificationActivityCompanion: MobileVerificationActivity.Companion,
    private val biometricsSetupActivityCompanion: BiometricsSetupActivity.Companion,
) : AuthNavigator {
    override fun createSecurityLauncher(
        activity: ComponentActivity,
        onResult: (ActivationResult) -> Unit,
    ): ActivityResultLauncher<PinVerificationInput> {
        // The callback asserts that the contract's parsed result is non-null, so a null result
        // throws instead of reaching onResult.
        return activity.registerForActivityResult(PinVerificationActivity.PinVerificationContract()) {
            onResult(it!!)
        }
    }

    override fun buildSecurityIntent(
        from: Activity,
        email: String,
        shouldSetPin: Boolean,
        shouldSetSca: Boolean,
        isDismissible: Boolean,
    ): Intent {
        // All four flags go to the biometrics setup intent unchanged; nothing here decides which
        // setup steps run.
        return biometricsSetupActivityCompanion.createStartingIntent(
            from, email, shouldSetPin, shouldSetSca, isDismissible
        )
    }

    override fun createVerificationLauncher(
        activity: ComponentActivity,
        onResult: (ResultStatus) -> Unit,
    ): ActivityResultLauncher<MobileVerificationInput> {
        return activity.registerForActivityResult(MobileVerificationActivity.MobileVerificationStartContract()) {
            onResult(it!!)
        }
    }

    override fun startFlow(from: Activity, requestCode: Int) {
        mobileVerificationActivityCompanion.start(from, requestCode)
    }
}
