/*
 * Creates sign-up launchers: each launcher takes ScaPinVerificationInput and hands every
 * ScaResult2 to the callback supplied along with the activity.
 */
package app.auth

import activation.sca.ScaPinVerificationInput
import activation.sca.ScaResult2
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

interface SignUpLauncherFactory {
    fun createSignUpLauncher(
        activity: ComponentActivity,
        callback: ActivityResultCallback<ScaResult2>
    ): ActivityResultLauncher<ScaPinVerificationInput>
}
