/*
 * Describes a promotion by an optional type string and an optional list of amount objects.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantPromotionResponse(
    @Json(name = "type")
    val type: String?,
    @Json(name = "amounts")
    val amounts: List<MerchantPromotionAmountResponse>?
)
