/*
 * Describes a merchant promotion: a type string, an optional amount object and an optional spin
 * count.
 */
package com.fenretia.wallet.merchants.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantPromotionResponse(
    @Json(name = "type") val type: String?,
    @Json(name = "amount") val amount: MerchantPromotionAmountResponse?,
    @Json(name = "spins") val spins: Int?,
)
