/*
 * Holds a promotion amount as a currency string and a BigDecimal value, either of which may be
 * null.
 */
package com.fenretia.wallet.merchants.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MerchantPromotionAmountResponse(
    @Json(name = "currency") val currency: String?,
    @Json(name = "value") val value: BigDecimal?,
)
