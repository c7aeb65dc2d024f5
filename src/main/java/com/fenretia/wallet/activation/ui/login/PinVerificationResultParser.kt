/*
 * Turns an activity's result code and intent into a LoginResult, and reads the SCA flag only on
 * success.
 */
package com.fenretia.wallet.activation.ui.login

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

internal class PinVerificationResultParser : ActivityResultMapper<LoginResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): LoginResult {
        // Any code other than RESULT_OK (-1) or RESULT_CANCELED (0) becomes Failure. For example,
        // RESULT_FIRST_USER (1) gives Failure.
        return when (resultCode) {
            Activity.RESULT_OK -> {
                LoginResult.Success(isScaRequired = intent.isScaRequired)
            }

            Activity.RESULT_CANCELED -> {
                LoginResult.Canceled
            }

            else -> LoginResult.Failure
        }
    }

    /**
     * Both a null intent and a missing extra give false.
     */
    private val Intent?.isScaRequired: Boolean
        get() = this?.getBooleanExtra("is_sca_required", false) ?: false
}
