/*
 * Maps a result code to a SimpleResult and never reads the intent. RESULT_OK and RESULT_CANCELED
 * map directly, and every other code becomes Failed.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

internal class SimpleResultParser : ActivityResultMapper<SimpleResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): SimpleResult {
        return when (resultCode) {
            Activity.RESULT_OK -> SimpleResult.Success
            Activity.RESULT_CANCELED -> SimpleResult.Canceled
            else -> SimpleResult.Failed
        }
    }
}
