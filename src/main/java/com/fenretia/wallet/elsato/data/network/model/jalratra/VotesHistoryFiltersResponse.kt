package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Pairs the market filter options with the prediction options, which arrive in JSON under
 * subcategories rather than predictions, and both lists are required.
 */
@JsonClass(generateAdapter = true)
data class VotesHistoryFiltersResponse(
    @Json(name = "markets")
    val markets: List<VotesHistoryFilterResponse>,
    @Json(name = "subcategories")
    val predictions: List<VotesHistoryFilterResponse>
)
