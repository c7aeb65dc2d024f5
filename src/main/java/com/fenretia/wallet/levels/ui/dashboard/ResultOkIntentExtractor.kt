/*
 * Returns the result intent only when the result code is RESULT_OK, and null for any other code.
 */
package com.fenretia.wallet.levels.ui.dashboard

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

internal class ResultOkIntentExtractor : ActivityResultMapper<Intent?> {

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Intent? =
        when (resultCode) {
            Activity.RESULT_OK -> intent
            else -> null
        }
}
