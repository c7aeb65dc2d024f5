/*
 * Turns the lite-account activity's result code and data intent into a LiteAccountResult for the
 * Contract in LiteAccountActivity.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import activityresult.ActivityResultMapper

class LiteAccountResultContract :
    ActivityResultMapper<LiteAccountResult> {
    /**
     * RESULT_OK gives Success even with a null intent (config null), RESULT_CANCELED gives
     * Cancelled, and any other code, e.g. RESULT_FIRST_USER, gives Failure.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LiteAccountResult = when (resultCode) {
        Activity.RESULT_OK -> LiteAccountResult.Success(
            scheduledCryptoConfig = intent.getScheduledCryptoConfigExtra()
        )
        Activity.RESULT_CANCELED -> LiteAccountResult.Cancelled
        else -> LiteAccountResult.Failure
    }

    /**
     * Null when the intent is null or lacks the extra under the key that finishWithScheduledCrypto
     * writes.
     */
    private fun Intent?.getScheduledCryptoConfigExtra(): ScheduledCryptoConfig? = this?.let {
        IntentCompat.getParcelableExtra(
            it,
            "EXTRA_HAS_SCHEDULED_CRYPTO",
            ScheduledCryptoConfig::class.java
        )
    }
}
