/*
 * Turns a finished currency-picker activity result into CurrencySelectionResult by its result
 * code, reading the picked currency from the returned intent's extras.
 */
package com.fenretia.wallet.exchange.ui

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import activityresult.ActivityResultMapper
import app.currency2.EvraRel2

internal class CurrencySelectionResultParser : ActivityResultMapper<CurrencySelectionResult> {

    /**
     * Reads the parcelable stored under "extra_item"; a null intent or a missing extra throws
     * IllegalStateException instead of producing Failure.
     */
    private fun parseCurrencyExtra(intent: Intent?): EvraRel2 {
        return intent?.let { i ->
            IntentCompat.getParcelableExtra(i, "extra_item", EvraRel2::class.java)
        } ?: error("Missing currency extra")
    }

    /**
     * Any code other than OK and CANCELED, such as RESULT_FIRST_USER, maps to Failure.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
        Activity.RESULT_OK -> CurrencySelectionResult.Success(parseCurrencyExtra(intent))
        Activity.RESULT_CANCELED -> CurrencySelectionResult.Cancelled
        else -> CurrencySelectionResult.Failure
    }
}
