/*
 * Maps the search screen's result code and intent to a CountryIsoResult.
 */
package com.fenretia.wallet.search.ui.countryiso

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import country.CountryIsoResult
import country.CountryIsoSearchResult

internal class CountryIsoSearchResultParser : ActivityResultMapper<CountryIsoResult> {
    override fun parseResult(resultCode: Int, intent: Intent?): CountryIsoResult {
        return when (resultCode) {
            // Only success reads the intent. It must carry a CountryIsoSearchResult under
            // EXTRA_ITEM, or parsing throws.
            Activity.RESULT_OK -> {
                CountryIsoResult.Success(
                    isoCountry = intent.getItemFromIntent().isoCode
                )
            }
            // Cancel and any other code need no data, so a null intent is fine for them.
            Activity.RESULT_CANCELED -> CountryIsoResult.Canceled
            else -> CountryIsoResult.Error
        }
    }

    /**
     * A null intent and a missing extra both end in the same error.
     */
    private fun Intent?.getItemFromIntent(): CountryIsoSearchResult {
        return this?.let { IntentCompat.getParcelableExtra(it, EXTRA_ITEM, CountryIsoSearchResult::class.java) }
            ?: error("Missing country iso code")
    }

    companion object {
        private const val EXTRA_ITEM = "extra_item"
    }
}
