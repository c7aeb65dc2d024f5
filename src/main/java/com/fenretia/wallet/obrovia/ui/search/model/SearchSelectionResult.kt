package com.fenretia.wallet.obrovia.ui.search.model

import searchmodels.SearchResult

/**
 * Outcome of the search screen. Canceled when the user cleared the search and left.
 */
sealed class SearchSelectionResult {

  data class Success(val searchResult: SearchResult) : SearchSelectionResult()
  data object Canceled : SearchSelectionResult()
  data object Error : SearchSelectionResult()
}
