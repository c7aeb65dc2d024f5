package com.fenretia.threedsecure.data

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.fenretia.threedsecure.ThreeDSecureError
import kotlinx.parcelize.Parcelize

/**
 * Outcome of a 3-D Secure challenge run by the SDK: the authentication id on success, the SDK error
 * otherwise. It travels back to the caller in the result intent.
 */
sealed class ChallengeResult(val isSuccessful: Boolean) : Parcelable {

    open val authenticationId: String? = null

    open val error: ThreeDSecureError? = null

    @Parcelize
    data class Success(override val authenticationId: String) : ChallengeResult(true)

    @Parcelize
    data class Failure(override val error: ThreeDSecureError) : ChallengeResult(false)

    companion object {
        const val EXTRA_CHALLENGE_RESULT = "com.fenretia.threedsecure.EXTRA_CHALLENGE_RESULT"

        /**
         * Code of the failure reported when the intent carries no challenge result.
         */
        const val MISSING_RESULT_CODE = "missing_challenge_result"

        fun fromIntent(intent: Intent): ChallengeResult =
            IntentCompat.getParcelableExtra(intent, EXTRA_CHALLENGE_RESULT, ChallengeResult::class.java)
                ?: Failure(ThreeDSecureError(MISSING_RESULT_CODE))
    }
}
