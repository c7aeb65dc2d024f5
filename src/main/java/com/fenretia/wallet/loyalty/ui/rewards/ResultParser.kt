/*
 * Maps an activity result code to PaymentResult. RESULT_OK gives SUCCESS, RESULT_CANCELED gives
 * CANCELED, and any other code, for example RESULT_FIRST_USER, gives UNKNOWN. The returned intent
 * is ignored.
 */
package com.fenretia.wallet.loyalty.ui.rewards

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

/**
 * Parses the result for kotlin contract
 *
 */
class ResultParser : ActivityResultMapper<PaymentResult> {
    override fun parseResult(resultCode: Int, intent: Intent?): PaymentResult {
        return if (resultCode == Activity.RESULT_OK) PaymentResult.SUCCESS else if (resultCode == Activity.RESULT_CANCELED) PaymentResult.CANCELED else PaymentResult.UNKNOWN
    }
}
