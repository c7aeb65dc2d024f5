/*
 * Pairs an optional ipCountry string with a required merchant object, each bound to the same-named
 * JSON key.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSessionDataResponse(
    @Json(name = "ipCountry")
    val ipCountry: String?,
    @Json(name = "merchant")
    val merchant: MerchantResponse
)
