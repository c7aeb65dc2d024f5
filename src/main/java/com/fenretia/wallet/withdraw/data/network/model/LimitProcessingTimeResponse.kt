/*
 * Carries three optional display strings; any may be null when its key is absent or null.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitProcessingTimeResponse(
        @Json(name = "displayMinAmount") val displayMinAmount: String?,
        @Json(name = "minCurrency") val minCurrency: String?,
        @Json(name = "displayMaxAmount") val displayMaxAmount: String?
)
