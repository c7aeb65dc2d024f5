/*
 * Turns an activity result's code and Intent into a DepositResult. Codes 200, 800 and 400 map to
 * success, pending and failed, and any other code gives Unknown. Only the failed case reads the
 * Intent, for its suggested actions.
 */
package com.fenretia.wallet.deposit.ui.redirect

import activityresult.ActivityResultMapper
import android.content.Intent
import androidx.core.content.IntentCompat
import deposit6.SuggestedActions

class DepositFundsResultParser : ActivityResultMapper<DepositResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): DepositResult {
        return when (resultCode) {
            200 ->
                DepositResult.DepositSuccess

            800 ->
                DepositResult.DepositPending

            400 ->
                DepositResult.DepositFailed(
                    getFailedSuggestedActions(intent)
                )

            else -> DepositResult.Unknown
        }
    }

    /**
     * A null Intent or a missing extra gives null, so DepositFailed can carry no actions.
     */
    private fun getFailedSuggestedActions(intent: Intent?): SuggestedActions? {
        return intent?.let {
            IntentCompat.getParcelableExtra(
                it,
                "FAILED_DEPOSIT_SUGGESTED_ACTIONS_RESULT",
                SuggestedActions::class.java
            )
        }
    }

    companion object
}
