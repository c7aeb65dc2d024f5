/*
 * Turns the picker screen's result code and intent into a CurrencyActivityResult.
 */
package com.fenretia.wallet.belvolio.ui.currency

import activityresult.ActivityResultMapper
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.core.content.IntentCompat
import app.analytics5.CurrencyPickerUiModel

class CurrencyResultContract : ActivityResultMapper<CurrencyActivityResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): CurrencyActivityResult {
        // Only RESULT_OK reads the intent. Every code other than RESULT_OK and RESULT_CANCELED
        // becomes Unrecognised.
        return when (resultCode) {
            RESULT_OK -> CurrencyActivityResult.Success(currencyFromIntent(intent))
            RESULT_CANCELED -> CurrencyActivityResult.Cancelled
            else -> CurrencyActivityResult.Unrecognised
        }
    }
    /**
     * Throws IllegalStateException with the message below when the intent is null or lacks a
     * CurrencyPickerUiModel under the extra_item key.
     */
    private fun currencyFromIntent(intent: Intent?) = checkNotNull(
        value = intent?.let { IntentCompat.getParcelableExtra(it, "extra_item", CurrencyPickerUiModel::class.java) }
    ) {
        "Missing currency extra"
    }
}
