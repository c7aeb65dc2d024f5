/*
 * Turns an activity result into a LimitChangeType. Only RESULT_OK maps to INCREASED; every other
 * code, custom ones included, maps to CANCELLED, and the intent is not read.
 */
package com.fenretia.wallet.risk.ui.uslimits

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import app.limits.model.LimitChangeType

internal class UsLimitsResultParser : ActivityResultMapper<LimitChangeType> {

    override fun parseResult(resultCode: Int, intent: Intent?): LimitChangeType {
        return if (resultCode == Activity.RESULT_OK) {
            LimitChangeType.INCREASED
        } else {
            LimitChangeType.CANCELLED
        }
    }
}
