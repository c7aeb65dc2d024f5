package com.fenretia.wallet.helpcenter.ui.mycases

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel

internal class FailedDepositsPickerActivityResultParser: ActivityResultMapper<CaseScreenEvent> {

    /**
     * Extracts the [EXTRA_TRANSACTION] [MyCaseTransactionHistoryModel] from the Intent of a
     * selected transaction result.
     *
     * @param data the data returned with the result.
     * @return the transaction extracted from the Intent.
     * @throws IllegalStateException for when there's no transaction in the intent.
     */
    private fun extractTransaction(data: Intent?): MyCaseTransactionHistoryModel {
        // A null intent and an intent without the extra both end in the exception below.
        val transaction = data?.let {
            IntentCompat.getParcelableExtra(it, EXTRA_TRANSACTION, MyCaseTransactionHistoryModel::class.java)
        }
        return transaction ?: throw IllegalStateException("Missing transaction")
    }

    /**
     * Codes 100 and 101 must match the ones FailedDepositsPickerActivity sets. Any code other than
     * these and RESULT_CANCELED maps to Loading.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): CaseScreenEvent {
        return when (resultCode) {
            // RESULT_CANCELED (0) is the platform default when the activity finishes without
            // calling setResult.
            Activity.RESULT_CANCELED -> CaseScreenEvent.NoSelection
            100 -> CaseScreenEvent.TransactionSelected(extractTransaction(intent))
            101 -> CaseScreenEvent.EmptyState
            else -> CaseScreenEvent.Loading
        }
    }

    companion object {
        @VisibleForTesting
        const val EXTRA_TRANSACTION = "EXTRA_TRANSACTION"

        /**
         * Returns a set of values to pass into an Intent as extras.
         *
         * @param transaction transaction subject of the result.
         * @return the extras to be passed in an Intent to be later extracted from the Intent.
         */
        fun packageTransactionSelection(
            transaction: MyCaseTransactionHistoryModel
        ): Array<Pair<String, Any>> {
            // Returned as pairs so the activity can spread them straight into bundleOf.
            return arrayOf(
                EXTRA_TRANSACTION to transaction,
            )
        }
    }
}
