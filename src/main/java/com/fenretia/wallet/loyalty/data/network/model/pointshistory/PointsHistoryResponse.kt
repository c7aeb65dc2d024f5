/*
 * Top-level points-history reply: a record count plus entries read from the JSON key
 * "transactions".
 */
package com.fenretia.wallet.loyalty.data.network.model.pointshistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsHistoryResponse(
    @Json(name = "numberOfRecords")
    val numberOfRecords: Int? = null,
    @Json(name = "transactions")
    val items: List<PointsHistoryItemResponse>? = null,
)
