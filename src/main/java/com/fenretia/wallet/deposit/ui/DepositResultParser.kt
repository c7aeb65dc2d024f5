/*
 * Turns an activity result code and its Intent into a DepositResult, and builds the extras that a
 * finishing deposit screen puts into that Intent. packageDepositSuccess and packageDepositFailure
 * use the same keys that the private require readers look up, so changing a key on one side breaks
 * parsing on the other. RESULT_CANCELED maps to Cancelled, 101 to Success, 102 to Failure, and any
 * other code to Pending.
 */
package com.fenretia.wallet.deposit.ui

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import app.deposit3.DepositFailedUiModel
import app.deposit3.DepositResult

class DepositResultParser : ActivityResultMapper<DepositResult> {

    override fun parseResult(resultCode: Int, data: Intent?): DepositResult {
        // Any code not listed, including RESULT_OK (-1), becomes Pending rather than Success.
        return when (resultCode) {
            Activity.RESULT_CANCELED -> DepositResult.Cancelled
            // All four extras are required; null data or any missing extra throws
            // IllegalStateException instead of returning a partial Success.
            101 -> DepositResult.Success(
                requireAmount(data),
                requirePaymentOption(data),
                requireInstrumentId(data),
                requireCurrency(data)
            )
            102 -> DepositResult.Failure(
                requireFailedUiModel(data)
            )
            else -> DepositResult.Pending
        }
    }

    /**
     * A null Intent and an absent extra both end in the same exception, since the safe call yields
     * null for either.
     */
    private fun requireAmount(data: Intent?): String {
        return data?.getStringExtra(EXTRA_DEPOSIT_AMOUNT)
            ?: throw IllegalStateException("Missing amount")
    }

    private fun requireCurrency(data: Intent?): String {
        return data?.getStringExtra(EXTRA_DEPOSIT_CURRENCY)
            ?: throw IllegalStateException("Missing currency")
    }

    private fun requirePaymentOption(data: Intent?): String {
        return data?.getStringExtra(EXTRA_DEPOSIT_PAYMENT_OPTION)
            ?: throw IllegalStateException("Missing payment option")
    }

    private fun requireInstrumentId(data: Intent?): String {
        return data?.getStringExtra(EXTRA_DEPOSIT_INSTRUMENT_ID)
            ?: throw IllegalStateException("Missing instrument id")
    }

    /**
     * Reads the extra as a typed parcelable through IntentCompat; an absent extra or null data
     * throws.
     */
    private fun requireFailedUiModel(data: Intent?): DepositFailedUiModel {
        return data?.let {
            IntentCompat.getParcelableExtra(it, EXTRA_DEPOSIT_FAILED_UI_MODEL, DepositFailedUiModel::class.java)
        } ?: throw IllegalStateException("Missing deposit failed ui model")
    }

    companion object {
        @VisibleForTesting
        const val EXTRA_DEPOSIT_AMOUNT = "EXTRA_DEPOSIT_AMOUNT"

        @VisibleForTesting
        const val EXTRA_DEPOSIT_CURRENCY = "EXTRA_DEPOSIT_CURRENCY"

        @VisibleForTesting
        const val EXTRA_DEPOSIT_FAILED_UI_MODEL = "EXTRA_DEPOSIT_FAILED_UI_MODEL"

        @VisibleForTesting
        const val EXTRA_DEPOSIT_INSTRUMENT_ID = "EXTRA_DEPOSIT_INSTRUMENT_ID"

        @VisibleForTesting
        const val EXTRA_DEPOSIT_PAYMENT_OPTION = "EXTRA_DEPOSIT_PAYMENT_OPTION"

        /**
         * Returns pairs for the caller to put into the result Intent; use them with result code
         * 102 so parseResult reads a Failure.
         */
        fun packageDepositFailure(depositFailedUiModel: DepositFailedUiModel) =
            arrayOf<Pair<String, Any>>(
                EXTRA_DEPOSIT_FAILED_UI_MODEL to depositFailedUiModel
            )

        /**
         * The parser ignores pair order, but all four values must be present for a result with
         * code 101 to parse.
         */
        fun packageDepositSuccess(
            amount: String,
            paymentOption: String,
            instrumentId: String,
            currencyId: String
        ) = arrayOf<Pair<String, Any>>(
            EXTRA_DEPOSIT_AMOUNT to amount,
            EXTRA_DEPOSIT_PAYMENT_OPTION to paymentOption,
            EXTRA_DEPOSIT_INSTRUMENT_ID to instrumentId,
            EXTRA_DEPOSIT_CURRENCY to currencyId
        )
    }
}
