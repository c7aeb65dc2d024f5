/*
 * Turns an activity's result code and returned Intent into a SearchResult, reading the parcelled
 * StringSearchResult only when the code is RESULT_OK.
 */
package com.fenretia.wallet.risk.api.search.model

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.model.StringsSearchResult as StringSearchResult

class StringsSearchActivityActivityParser : ActivityResultMapper<SearchResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): SearchResult {
        // Any code other than RESULT_OK or RESULT_CANCELED, including custom result codes, becomes
        // Failure.
        return when (resultCode) {
            Activity.RESULT_OK -> SearchResult.Success(extractSearchResult(intent))
            Activity.RESULT_CANCELED -> SearchResult.Cancelled
            else -> SearchResult.Failure
        }
    }

    /**
     * Throws IllegalStateException when the Intent is null or has no "extra_item" parcelable, so
     * an OK result without data fails loudly rather than becoming Failure.
     */
    private fun extractSearchResult(intent: Intent?): StringSearchResult {
        return intent
            ?.run {
                IntentCompat.getParcelableExtra(
                    this,
                    "extra_item",
                    StringSearchResult::class.java
                )
            }
            ?: error("Missing stringsSearchResult extra")
    }

    companion object
}
