/*
 * Turns the result code and intent from DepositFailedActivity into a DepositFailedAction. It also
 * owns the key under which the suggested instrument travels, which the activity uses through
 * packageExtras.
 */
package com.fenretia.wallet.deposit.ui.depositfail

import activityresult.ActivityResultMapper
import android.content.Intent
import androidx.core.content.IntentCompat
import deposit6.DepositInstrument2

class DepositFailedResultParser : ActivityResultMapper<DepositFailedAction> {

    // Result codes are the ones set by DepositFailedActivity
    override fun parseResult(resultCode: Int, intent: Intent?): DepositFailedAction {
        return when (resultCode) {
            20 -> DepositFailedAction.GoToHome
            21 -> readNextBestAction(intent)
                .let { DepositFailedAction.TryWithSuggestedAction(it) }
            17 -> DepositFailedAction.TryAgain
            19 -> DepositFailedAction.TryAnotherWay

            else -> DepositFailedAction.NoAction(resultCode)
        }
    }

    /**
     * checkNotNull throws IllegalStateException if the intent is null or lacks the extra. Code 21
     * is only valid when sent through packageExtras.
     */
    private fun readNextBestAction(intent: Intent?) =
        checkNotNull(
            intent?.let {
                IntentCompat.getParcelableExtra(
                    it,
                    EXTRA_NEXT_BEST_ACTION,
                    DepositInstrument2::class.java
                )
            }
        )

    companion object {

        private const val EXTRA_NEXT_BEST_ACTION = "EXTRA_NEXT_BEST_ACTION"

        // The pairs are spread into bundleOf by the activity, which keeps the key private to this
        // parser.
        fun packageExtras(nextBestAction: DepositInstrument2): Array<Pair<String, Any>> = arrayOf(
            EXTRA_NEXT_BEST_ACTION to nextBestAction
        )
    }

}
