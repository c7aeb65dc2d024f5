/*
 * Maps the search screen's activity result to a SearchSelectionResult: RESULT_OK carrying a
 * SearchResult under EXTRA_ITEM gives Success, RESULT_CANCELED gives Canceled, and every other
 * outcome gives Error.
 */
package com.fenretia.wallet.obrovia.ui.search.model

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.factory.ActivityResultParser
import searchmodels.SearchResult

class SearchResultParser : ActivityResultParser<SearchSelectionResult> {

  override fun parse(resultCode: Int, intent: Intent?): SearchSelectionResult {
    return when (resultCode) {
      // An OK result whose intent is null or lacks the extra is reported as Error, not as
      // Canceled.
      Activity.RESULT_OK -> parseResult(intent)?.let { SearchSelectionResult.Success(it) }
        ?: SearchSelectionResult.Error
      Activity.RESULT_CANCELED -> SearchSelectionResult.Canceled
      else -> SearchSelectionResult.Error
    }
  }

  private fun parseResult(intent: Intent?): SearchResult? =
    intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_ITEM, SearchResult::class.java) }

  companion object {
    /**
     * Must match the key ObroViaSearchActivity writes the picked item under.
     */
    const val EXTRA_ITEM = "EXTRA_ITEM"
  }
}
