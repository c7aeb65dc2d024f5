/*
 * Turns an activity result code and its intent into a ConfirmationResult through the
 * ActivityResultMapper contract.
 */
package com.fenretia.wallet.withdraw.ui.confirmation

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.withdraw.WithdrawSuccess

class ConfirmationResultParser : ActivityResultMapper<ConfirmationResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): ConfirmationResult {
        return when (resultCode) {
            // Success holds null when the intent is missing or lacks the EXTRA_WITHDRAW_SUCCESS
            // parcelable.
            Activity.RESULT_OK -> ConfirmationResult.Success(
                intent?.let {
                    IntentCompat.getParcelableExtra(
                        it,
                        "EXTRA_WITHDRAW_SUCCESS",
                        WithdrawSuccess::class.java
                    )
                }
            )
            // Any code other than RESULT_OK or RESULT_CANCELED, such as a custom code, becomes
            // Failed.
            Activity.RESULT_CANCELED -> ConfirmationResult.Cancelled
            else -> ConfirmationResult.Failed
        }
    }
}
