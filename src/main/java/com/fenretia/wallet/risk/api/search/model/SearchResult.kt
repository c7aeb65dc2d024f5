/*
 * Models a strings search outcome: failure, cancellation, or success carrying the
 * StringSearchResult.
 */
package com.fenretia.wallet.risk.api.search.model

import app.model.StringsSearchResult as StringSearchResult

sealed class SearchResult {
    object Failure : SearchResult()
    object Cancelled : SearchResult()
    data class Success(val stringsSearchResult: StringSearchResult) : SearchResult()
}
