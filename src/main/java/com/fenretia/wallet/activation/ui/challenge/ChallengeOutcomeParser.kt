/*
 * Turns an activity's result code and intent into a ChallengeOutcome for the launching screen.
 */
package com.fenretia.wallet.activation.ui.challenge

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat

class ChallengeOutcomeParser : ActivityResultMapper<ChallengeOutcome> {
    override fun parseResult(resultCode: Int, intent: Intent?): ChallengeOutcome {
        // RESULT_CANCELED (0) maps to CanceledResult and RESULT_OK (-1) to SuccessResult. Any
        // other code, such as RESULT_FIRST_USER (1), maps to ErrorResult without reading the
        // intent.
        return when (resultCode) {
            Activity.RESULT_CANCELED -> ChallengeOutcome.CanceledResult
            Activity.RESULT_OK       -> ChallengeOutcome.SuccessResult(intent.extractChallengeResult())
            else                     -> ChallengeOutcome.ErrorResult
        }
    }

    /**
     * For RESULT_OK, a null intent or a missing parcelable under extra_challenge_result throws
     * IllegalStateException rather than yielding an outcome.
     */
    private fun Intent?.extractChallengeResult(): ChallengeResult {
        return this?.let {
            IntentCompat.getParcelableExtra(it, "extra_challenge_result", ChallengeResult::class.java)
        } ?: throw IllegalStateException(
            "Missing challenge token result"
        )
    }
}
