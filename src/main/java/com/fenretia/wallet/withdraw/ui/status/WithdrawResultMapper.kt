/*
 * Turns a withdraw activity's result code and Intent into a WithdrawResult, reading the chosen
 * ProcessingTimeGroup from the Intent on success.
 */
package com.fenretia.wallet.withdraw.ui.status

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.core.content.IntentCompat
import app.withdraw.ProcessingTimeGroup
import activityresult.ActivityResultMapper
import withdrawresult.WithdrawResult

class WithdrawResultMapper : ActivityResultMapper<WithdrawResult> {

    /**
     * Any result code other than these two maps to Failed.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): WithdrawResult =
        when (resultCode) {
            RESULT_OK -> WithdrawResult.Success(getProcessingTimeGroup(intent))
            RESULT_CANCELED -> WithdrawResult.Canceled
            else -> WithdrawResult.Failed
        }

    /**
     * Throws IllegalStateException instead of returning Failed when the Intent is null or has no
     * ProcessingTimeGroup under that key.
     */
    private fun getProcessingTimeGroup(data: Intent?): ProcessingTimeGroup =
        data?.let {
            IntentCompat.getParcelableExtra(it, "selected_processing_time", ProcessingTimeGroup::class.java)
        } ?: throw IllegalStateException("Missing processing time group extra")
}
