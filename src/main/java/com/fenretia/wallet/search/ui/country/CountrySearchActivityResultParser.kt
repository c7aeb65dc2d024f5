/*
 * Turns a finished country search into a CountryResult: RESULT_OK becomes Success carrying the
 * Country parcel stored under "extra_item", RESULT_CANCELED becomes Canceled, and any other code
 * becomes Failure.
 */
package com.fenretia.wallet.search.ui.country

import android.app.Activity
import android.content.Intent
import activityresult.ActivityResultMapper
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import com.fenretia.wallet.commons.api.model.Country
import country.CountryResult

class CountrySearchActivityResultParser : ActivityResultMapper<CountryResult> {

    companion object {
        @VisibleForTesting
        const val EXTRA_ITEM = "extra_item"
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CountryResult {

        return when (resultCode) {
            Activity.RESULT_OK -> CountryResult.Success(getCountryExtra(intent))
            Activity.RESULT_CANCELED -> CountryResult.Canceled
            else -> CountryResult.Failure
        }
    }

    /**
     * A null intent or an absent extra throws IllegalStateException through error(), so an OK
     * result without a country crashes instead of mapping to Failure.
     */
    private fun getCountryExtra(intent: Intent?): Country {
        return intent
            ?.let { IntentCompat.getParcelableExtra(it, EXTRA_ITEM, Country::class.java) }
            ?: error("Missing country extra")
    }
}
