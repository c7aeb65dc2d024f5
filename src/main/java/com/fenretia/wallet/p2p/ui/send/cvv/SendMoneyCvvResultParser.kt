/*
 * Turns the CVV activity's result back into a CvvResult. packageSuccess writes the extra that
 * parseResult later reads, so both sides rely on EXTRA_CVV.
 */
package com.fenretia.wallet.p2p.ui.send.cvv

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting

internal class SendMoneyCvvResultParser : ActivityResultMapper<CvvResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): CvvResult {
        return if (resultCode == Activity.RESULT_OK) {
            CvvResult.Success(readCvv(intent))
        } else {
            CvvResult.Cancelled
        }
    }

    /**
     * A RESULT_OK result with no intent, or without the CVV extra, throws IllegalStateException
     * through error instead of returning Cancelled.
     */
    private fun readCvv(intent: Intent?): String =
        intent?.getStringExtra(EXTRA_CVV)
            ?: error("Missing CVV")

    companion object {
        @VisibleForTesting
        const val EXTRA_CVV = "EXTRA_CVV"

        fun packageSuccess(cvv: String): Array<Pair<String, Any>> = arrayOf(
            EXTRA_CVV to cvv
        )
    }
}
