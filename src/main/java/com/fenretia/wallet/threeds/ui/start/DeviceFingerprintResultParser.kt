package com.fenretia.wallet.threeds.ui.start

import activityresult.ActivityResultMapper
import androidx.annotation.VisibleForTesting

class DeviceFingerprintResultParser : ActivityResultMapper<Any> {
    companion object {
        @VisibleForTesting
        const val FINGER_PRINT_EXTRA_KEY = "FINGER_PRINT_EXTRA_KEY"

        @VisibleForTesting
        const val ERROR_MESSAGE_EXTRA_KEY = "ERROR_MESSAGE_EXTRA_KEY"

        /**
         * Each helper returns a one-pair array, so callers can spread it into bundleOf as result
         * extras.
         */
        fun packageFingerprintSuccessResult(fingerprint: String) = arrayOf(FINGER_PRINT_EXTRA_KEY to fingerprint)
        fun packageErrorResult(message: String) = arrayOf(ERROR_MESSAGE_EXTRA_KEY to message)
    }
}
