/*
 * Maps an activity result to SelectBalanceResult: RESULT_OK yields Success with the parsed
 * instrument, which throws if the extra is missing; any other code yields Canceled.
 */
package com.fenretia.wallet.zendarix.ui.selectbalance

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

class SelectBalanceResultParser : ActivityResultMapper<SelectBalanceResult> {
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): SelectBalanceResult = if (resultCode == Activity.RESULT_OK) {
        SelectBalanceResult.Success(getSelectedBalance(intent))
    } else {
        SelectBalanceResult.Canceled
    }
}
