/*
 * Holds a promotion amount's currency and value exactly as JSON strings, either possibly null.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantPromotionAmountResponse(
    @Json(name = "currency")
        val currency: String?,
    @Json(name = "value")
        val value: String?
)
