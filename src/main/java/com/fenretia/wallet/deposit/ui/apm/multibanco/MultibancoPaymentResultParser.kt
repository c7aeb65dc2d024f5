/*
 * Turns the result code and intent returned by the payment details screen into an UploadResult. It
 * also supplies the codes and failure extras that the activity sends, so both sides use the same
 * values. Success and pending carry no data. Failure must carry the upload, and any other code
 * becomes Unknown.
 */
package com.fenretia.wallet.deposit.ui.apm.multibanco

import activityresult.ActivityResultMapper
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import deposit6.DepositFundsUpload

class MultibancoPaymentResultParser : ActivityResultMapper<UploadResult> {
    companion object {
        @VisibleForTesting
        const val EXTRA_DEPOSIT_UPLOAD_FUNDS = "EXTRA_DEPOSIT_UPLOAD_FUNDS"

        @VisibleForTesting
        const val RESULT_CODE_SUCCESS = 111

        @VisibleForTesting
        const val RESULT_CODE_FAILURE = 222

        @VisibleForTesting
        const val RESULT_CODE_PENDING = 333

        val successResultCode: Int
            get() = RESULT_CODE_SUCCESS
        val failureResultCode: Int
            get() = RESULT_CODE_FAILURE
        val pendingResultCode: Int
            get() = RESULT_CODE_PENDING

        fun packageFailureData(
            depositFundsUpload: DepositFundsUpload
        ): Array<Pair<String, Any>> {
            val result = mutableListOf<Pair<String, Any>>().apply {
                add(
                    Pair(EXTRA_DEPOSIT_UPLOAD_FUNDS, depositFundsUpload)
                )
            }
            return result.toTypedArray()
        }
    }

    /**
     * These codes repeat the RESULT_CODE constants; if one side changes and the other does not,
     * that outcome falls through to Unknown.
     */
    private enum class Result(val code: Int?) {
        SUCCESS(111),
        FAILURE(222),
        PENDING(333);

        companion object {
            /**
             * Gives null when no entry matches, for example RESULT_CANCELED (0) gives null and
             * then UploadResult.Unknown(0).
             */
            fun of(code: Int) = entries.firstOrNull { it.code == code }
        }
    }

    private fun extractDepositUpload(intent: Intent?): DepositFundsUpload {
        val upload = intent?.let {
            IntentCompat.getParcelableExtra(it, EXTRA_DEPOSIT_UPLOAD_FUNDS, DepositFundsUpload::class.java)
        }
        // Throws IllegalStateException when the intent or the extra is absent; this is reached
        // only for the failure code.
        return upload ?: error("Missing DepositUploadFunds!")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): UploadResult =
        when (Result.of(resultCode)) {
            Result.SUCCESS -> UploadResult.Success
            Result.PENDING -> UploadResult.Pending
            Result.FAILURE -> UploadResult.Failure(extractDepositUpload(intent))
            else -> UploadResult.Unknown(resultCode)
        }
}
