/*
 * Turns the KYC activity's result code into a KycResult and ignores the intent. RESULT_OK gives
 * Success and 20 gives Pending. Any other code gives Canceled, including the default
 * RESULT_CANCELED left by closeScreen.
 */
package com.fenretia.wallet.risk.ui.highrisktransaction

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import kyc2.KycResult

class KycResultCodeMapper : ActivityResultMapper<KycResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): KycResult {
        return when (resultCode) {
            Activity.RESULT_OK -> KycResult.Success
            // Result code set by KycHighRiskTransactionActivity.onCancelled
            20 -> KycResult.Pending
            else -> KycResult.Canceled
        }
    }
}
