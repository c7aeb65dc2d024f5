/*
 * Carries the prepaid card dashboard JSON body: an eligibility status and a card list, both
 * non-null, keyed by their JSON names.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardDashboardResponse(
    @Json(name = "eligibilityStatus") val eligibilityStatus: String,
    @Json(name = "cardsInfo") val cardsInfo: List<PrepaidCardDataResponse>
)
