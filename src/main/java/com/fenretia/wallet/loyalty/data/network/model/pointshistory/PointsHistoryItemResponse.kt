/*
 * Holds one points-history entry read from JSON, with each @Json key mapped to the property of the
 * same name. Every property is nullable and defaults to null, so any key may be missing or null.
 */
package com.fenretia.wallet.loyalty.data.network.model.pointshistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PointsHistoryItemResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "points")
    val points: BigDecimal? = null,
    @Json(name = "date")
    val date: String? = null,
    @Json(name = "processedDate")
    val processedDate: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "subtype")
    val subtype: String? = null,
    @Json(name = "transactionId")
    val transactionId: String? = null,
    @Json(name = "amount")
    val amount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null,
)
