/*
 * Turns the currency search screen's result code and intent into a CurrencySearchResult; only
 * RESULT_OK reads the intent.
 */
package com.fenretia.wallet.deposit.ui.amount.currency

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.currency.EvraRelModel

class CurrencySearchResultParser : ActivityResultMapper<CurrencySearchResult> {

    override fun parseResult(resultCode: Int, data: Intent?): CurrencySearchResult {
        return when (resultCode) {
            Activity.RESULT_OK -> CurrencySearchResult.Success(currency = extractCurrency(data))
            Activity.RESULT_CANCELED -> CurrencySearchResult.Cancelled
            else -> CurrencySearchResult.Failed
        }
    }

    private fun extractCurrency(intent: Intent?): EvraRelModel {
        // Throws IllegalStateException when an OK result has no intent or no EvraRelModel under
        // extra_item, so the returning screen must set that key.
        return intent?.let { IntentCompat.getParcelableExtra(it, "extra_item", EvraRelModel::class.java) }
            ?: throw IllegalStateException("Missing currency extra")
    }
}
