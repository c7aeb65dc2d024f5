package com.fenretia.wallet.search.ui.currency

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

// region Parser

class CurrencySearchResultParser : ActivityResultMapper<CurrencySearchResult> {

    /**
     * Only RESULT_OK reads the intent. Cancelled and other codes ignore it, so a null intent is
     * accepted there.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): CurrencySearchResult {
        return when (resultCode) {
            Activity.RESULT_OK -> CurrencySearchResult.Success(getCurrencyExtra(intent))
            Activity.RESULT_CANCELED -> CurrencySearchResult.Cancelled
            else -> CurrencySearchResult.Unexpected
        }
    }

    // region Internal functions

    /**
     * Gets currency from the "extra_item" intent extra.
     * @return [EvraRel]
     * @throws IllegalStateException if argument is absent.
     */
    private fun getCurrencyExtra(intent: Intent?): EvraRel {
        // A RESULT_OK with a null intent or no "extra_item" throws IllegalStateException instead
        // of returning Unexpected.
        return intent?.let { IntentCompat.getParcelableExtra(it, "extra_item", EvraRel::class.java) }
            ?: error("Missing currency extra")
    }

    // endregion
}

// endregion
