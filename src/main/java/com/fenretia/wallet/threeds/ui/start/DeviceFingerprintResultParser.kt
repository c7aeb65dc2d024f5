/*
 * Turns the result that ThreeDsFingerprintActivity returns into a DeviceFingerprintResult. The
 * companion's package helpers and parseResult share the same two extra keys, so the activity
 * writes its extras through the helpers and parseResult reads them back.
 */
package com.fenretia.wallet.threeds.ui.start

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import app.fingerprint.DeviceFingerprintResult
import com.fenretia.wallet.threeds.domain.model.ThreeDsError

class DeviceFingerprintResultParser : ActivityResultMapper<Any> {

    /**
     * Reads what ThreeDsFingerprintActivity packaged: the fingerprint on RESULT_OK, otherwise a
     * failure carrying the result code and, when the screen sent one, its error message.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any {
        val fingerprint = intent?.getStringExtra(FINGER_PRINT_EXTRA_KEY)
        // Both checks must pass. RESULT_OK (-1) without a fingerprint extra still falls through to
        // a Failure with code "-1", and a back press (RESULT_CANCELED, no intent) gives a Failure
        // with code "0".
        if (resultCode == Activity.RESULT_OK && fingerprint != null) {
            return DeviceFingerprintResult.Success(fingerprint)
        }
        val message = intent?.getStringExtra(ERROR_MESSAGE_EXTRA_KEY)
        return DeviceFingerprintResult.Failure(
            if (message != null) ThreeDsError(resultCode.toString(), message) else ThreeDsError(resultCode.toString())
        )
    }

    companion object {
        @VisibleForTesting
        const val FINGER_PRINT_EXTRA_KEY = "FINGER_PRINT_EXTRA_KEY"

        @VisibleForTesting
        const val ERROR_MESSAGE_EXTRA_KEY = "ERROR_MESSAGE_EXTRA_KEY"

        /**
         * Each helper returns a one-pair array that the activity spreads into bundleOf, so the
         * extra keys cannot drift from the ones read above.
         */
        fun packageFingerprintSuccessResult(fingerprint: String) = arrayOf(FINGER_PRINT_EXTRA_KEY to fingerprint)
        fun packageErrorResult(message: String) = arrayOf(ERROR_MESSAGE_EXTRA_KEY to message)
    }
}
