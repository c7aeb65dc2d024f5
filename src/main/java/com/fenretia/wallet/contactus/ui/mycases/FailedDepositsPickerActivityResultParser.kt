/*
 * Maps the picker activity's result code and Intent to a FailedDepositSelection. RESULT_CANCELED
 * gives Dismissed, 100 gives Selected with the transaction read from EXTRA_TRANSACTION, 101 gives
 * NoSelection, and any other code gives Unknown. packageTransactionSelection builds the same extra
 * on the activity side, so the key is defined in one place.
 */
package com.fenretia.wallet.contactus.ui.mycases

import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import navigation.ActivityResultParser

internal class FailedDepositsPickerActivityResultParser :
    ActivityResultParser<FailedDepositSelection> {

    override fun parseResult(resultCode: Int, intent: Intent?): FailedDepositSelection =
        when (resultCode) {
            Activity.RESULT_CANCELED -> FailedDepositSelection.Dismissed
            RESULT_CODE_SELECTED -> FailedDepositSelection.Selected(extractTransaction(intent))
            RESULT_CODE_NONE -> FailedDepositSelection.NoSelection
            else -> FailedDepositSelection.Unknown
        }

    /**
     * Throws IllegalStateException("Missing transaction") when the Intent is null or lacks the
     * extra, so a Selected result always holds a transaction.
     */
    private fun extractTransaction(data: Intent?): MyCaseTransactionHistoryModel =
        checkNotNull(
            data?.let {
                IntentCompat.getParcelableExtra(
                    it,
                    EXTRA_TRANSACTION,
                    MyCaseTransactionHistoryModel::class.java
                )
            }
        ) { MISSING_TRANSACTION }

    companion object {

        internal const val RESULT_CODE_SELECTED = 100

        internal const val RESULT_CODE_NONE = 101

        @VisibleForTesting
        const val EXTRA_TRANSACTION = "EXTRA_TRANSACTION"

        private const val MISSING_TRANSACTION = "Missing transaction"

        /**
         * Returned as key-value pairs so the caller can spread them into bundleOf.
         */
        fun packageTransactionSelection(transaction: MyCaseTransactionHistoryModel): Array<Pair<String, Any>> =
            arrayOf(
                EXTRA_TRANSACTION to transaction
            )
    }
}
