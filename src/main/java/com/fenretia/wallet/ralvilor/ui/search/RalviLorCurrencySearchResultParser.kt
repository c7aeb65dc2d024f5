/*
 * Turns the search screen's activity result into a SearchResult. RESULT_OK reads the chosen
 * EvraRel from the "extra_item" extra, RESULT_CANCELED becomes Canceled, and any other code
 * becomes Failure.
 */
package com.fenretia.wallet.ralvilor.ui.search

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

class RalviLorCurrencySearchResultParser : ActivityResultMapper<SearchResult> {
    /**
     * A RESULT_OK with a null intent or without this extra throws IllegalStateException rather
     * than returning a result.
     */
    private fun parseCurrency(intent: Intent?): EvraRel {
        return intent?.let {
            IntentCompat.getParcelableExtra(
                intent,
                "extra_item",
                EvraRel::class.java,
            )
        } ?: throw IllegalStateException("Missing currency extra")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SearchResult {
        return when (resultCode) {
            Activity.RESULT_OK -> SearchResult.Success(parseCurrency(intent))
            Activity.RESULT_CANCELED -> SearchResult.Canceled
            else -> SearchResult.Failure
        }
    }
}
