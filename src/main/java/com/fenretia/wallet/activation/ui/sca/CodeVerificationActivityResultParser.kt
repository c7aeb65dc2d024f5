/*
 * Maps a code-verification screen's result to a ScaResult: OK gives success, carrying EMAIL_EXTRA
 * when present, CANCELED gives Canceled, and any other code gives Failure.
 */
package com.fenretia.wallet.activation.ui.sca

import android.app.Activity
import android.content.Intent
import activityresult.ActivityResultMapper
import activation.sca.ScaResult

class CodeVerificationActivityResultParser : ActivityResultMapper<ScaResult> {
    override fun parseResult(resultCode: Int, intent: Intent?): ScaResult {
        return when (resultCode) {
            // A null intent or a missing extra falls back to plain Success, not Failure.
            Activity.RESULT_OK -> intent?.getStringExtra("EMAIL_EXTRA")?.let { ScaResult.SuccessScaChallenge(it) }
                ?: ScaResult.Success
            Activity.RESULT_CANCELED -> ScaResult.Canceled
            else -> ScaResult.Failure
        }
    }

    companion object
}
