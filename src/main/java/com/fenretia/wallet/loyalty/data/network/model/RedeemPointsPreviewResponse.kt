/*
 * Holds a redemption preview for one purchase item read from JSON. It carries member amount and
 * currency, the figures points, pointsCost and remainingPoints, an exchange rate, fxTime as an
 * unparsed string, and descriptive text. Every field is nullable.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The property termsUrl is bound to the JSON key "terms", so renaming the property leaves the key
 * on the wire unchanged.
 */
@JsonClass(generateAdapter = true)
data class RedeemPointsPreviewResponse(
    @Json(name = "purchaseItemId")
    val purchaseItemId: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "memberAmount")
    val memberAmount: BigDecimal?,
    @Json(name = "memberCurrency")
    val memberCurrency: String?,
    @Json(name = "points")
    val points: Int?,
    @Json(name = "pointsCost")
    val pointsCost: Int?,
    @Json(name = "remainingPoints")
    val remainingPoints: Int?,
    @Json(name = "fxRate")
    val fxRate: BigDecimal?,
    @Json(name = "fxTime")
    val fxTime: String?,
    @Json(name = "groupId")
    val groupId: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "terms")
    val termsUrl: String?
)
