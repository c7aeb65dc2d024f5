/*
 * Builds activity-result launchers for mobile verification and PIN security screens, builds the
 * security screen intent, and starts a flow by request code.
 */
package app.auth

import activation.sca.ActivationResult
import activation.sca.MobileVerificationInput
import activation.sca.PinVerificationInput
import activityresult.ResultStatus
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

interface AuthNavigator {
    fun createVerificationLauncher(
        activity: ComponentActivity,
        onResult: (ResultStatus) -> Unit
    ): ActivityResultLauncher<MobileVerificationInput>

    fun createSecurityLauncher(
        activity: ComponentActivity,
        onResult: (ActivationResult) -> Unit
    ): ActivityResultLauncher<PinVerificationInput>

    /**
     * Returns an Intent for the security screen built from the email and three flags: PIN setup,
     * SCA setup and dismissibility.
     */
    fun buildSecurityIntent(
        from: Activity,
        email: String,
        shouldSetPin: Boolean,
        shouldSetSca: Boolean,
        isDismissible: Boolean
    ): Intent

    fun startFlow(from: Activity, requestCode: Int)
}
