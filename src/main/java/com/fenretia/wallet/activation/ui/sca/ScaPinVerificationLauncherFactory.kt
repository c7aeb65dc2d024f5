/*
 * Registers ScaPinVerificationContract on the given activity and returns its launcher. As with any
 * registerForActivityResult call, this must run before the activity reaches STARTED, for example
 * during construction or onCreate.
 */
package com.fenretia.wallet.activation.ui.sca

import activation.sca.ScaPinVerificationInput as ScaPinVerificationActivityConfig
import activation.sca.ScaResult2 as ScaResult
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.auth.SignUpLauncherFactory

class ScaPinVerificationLauncherFactory: SignUpLauncherFactory {

    override fun createSignUpLauncher(
        activity: ComponentActivity,
        callback: ActivityResultCallback<ScaResult>
    ): ActivityResultLauncher<ScaPinVerificationActivityConfig> =
        activity.registerForActivityResult(
            ScaPinVerificationActivity.ScaPinVerificationContract(), callback
        )

}
