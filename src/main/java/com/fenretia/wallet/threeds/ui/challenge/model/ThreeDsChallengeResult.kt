package com.fenretia.wallet.threeds.ui.challenge.model

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.core.content.IntentCompat
import annotations.MethodMarker
import com.fenretia.wallet.threeds.domain.model.ThreeDsError

/**
 * The result is returned when the 3DS challenge finishes, and it can be understood as either a success or failure.
 * It can be parsed from an intent.
 * @property resultCode the result code for the activity result
 * @property error the 3DS error object, available only when failing
 * @property authenticationId the authentication ID, available only when the challenge succeed
 */
sealed class ThreeDsChallengeResult private constructor(val resultCode: Int) {

    companion object {

        // Reads the result from the extras of an activity result intent
        @MethodMarker
        fun Intent.fromIntent(): ThreeDsChallengeResult {
            // A missing result code defaults to RESULT_CANCELED, so an intent without extras reads
            // as Failure.
            val resultCode = this.getIntExtra("com.fenretia.wallet.threeds.EXTRA_RESULT_CODE", RESULT_CANCELED)
            return if (resultCode == RESULT_OK) {
                // authenticationId is null when the extra is absent.
                Success(
                    authenticationId = this.getStringExtra("com.fenretia.wallet.threeds.EXTRA_AUTHENTICATION_ID")
                )
            } else {
                // Every code other than RESULT_OK becomes Failure. error is null when the extra is
                // absent.
                Failure(
                    error = IntentCompat.getParcelableExtra(
                        this,
                        "com.fenretia.wallet.threeds.EXTRA_AUTHENTICATION_ERROR",
                        ThreeDsError::class.java
                    )
                )
            }
        }

    }

    /**
     * Each subclass overrides only its own field, so the other stays null. A Success never carries
     * an error, and a Failure never carries an authenticationId.
     */
    open val authenticationId: String? = null

    open val error: ThreeDsError? = null

    /**
     * @param authenticationId the authentication ID, it can only be accessed when the 3DS challenge succeeds
     */
    class Success(override val authenticationId: String?) : ThreeDsChallengeResult(RESULT_OK) {

        /**
         * Equality and hashCode use only authenticationId. resultCode is fixed per subclass, so it
         * is not compared. A null ID hashes to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (authenticationId != other.authenticationId) return false

            return true
        }

        override fun hashCode(): Int {
            return authenticationId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(authenticationId=$authenticationId)"
        }

    }

    /**
     * @param error the 3DS error object, it can only be accessed when the 3DS challenge failed
     */
    class Failure(override val error: ThreeDsError?) : ThreeDsChallengeResult(RESULT_CANCELED) {

        /**
         * Same rule as Success, keyed on error. A null error hashes to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Failure(error=$error)"
        }
    }
}
