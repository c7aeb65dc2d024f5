/*
 * Turns an activity result code and intent into a TransferResult, carrying a boolean flag read
 * from the intent on success.
 */
package com.fenretia.wallet.p2p.ui.common.model

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

class DepositPurposePickerResultParser : ActivityResultMapper<TransferResult> {

    override fun parseResult(resultCode: Int, intent: Intent?) =
        when (resultCode) {
            Activity.RESULT_OK -> TransferResult.Success(readGamblingExtra(intent))
            Activity.RESULT_CANCELED -> TransferResult.Canceled
            else -> TransferResult.Failed
        }

    private fun readGamblingExtra(intent: Intent?): Boolean {
        // Only a null intent throws here; an intent without the extra yields false, because
        // getBooleanExtra falls back to its default value.
        return intent?.getBooleanExtra(EXTRA_IS_GAMBLING_PURPOSE, false)
            ?: throw IllegalStateException("Missing isGamblingPurpose")
    }

    companion object {
        const val EXTRA_IS_GAMBLING_PURPOSE = "EXTRA_IS_GAMBLING_PURPOSE"
    }
}
