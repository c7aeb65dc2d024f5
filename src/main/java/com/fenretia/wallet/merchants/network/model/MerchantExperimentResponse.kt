/*
 * One experiment assignment; the JSON keys merchantClickEvent and merchantRedirectClickEvent map
 * to the clickEvent and redirectClickEvent properties, and every field is nullable.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantExperimentResponse(
    @Json(name = "location") val location: String?,
    @Json(name = "experimentId") val experimentId: String?,
    @Json(name = "experimentName") val experimentName: String?,
    @Json(name = "variant") val variant: String?,
    @Json(name = "merchantClickEvent") val clickEvent: MerchantClickEventResponse?,
    @Json(name = "merchantRedirectClickEvent") val redirectClickEvent: MerchantRedirectClickEventResponse?
)
