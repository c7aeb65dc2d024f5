/*
 * Request body carrying the item to redeem and its fxTime, both required non-null strings.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedeemPointsRequest(
    @Json(name = "purchaseItemId") val purchaseItemId: String,
    @Json(name = "fxTime") val fxTime: String,
)
