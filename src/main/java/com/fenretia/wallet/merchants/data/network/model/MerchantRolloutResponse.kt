/*
 * Groups a merchant rollout's location and source strings with its click event and redirect click
 * event. The JSON keys "merchantClickEvent" and "merchantRedirectClickEvent" map to the shorter
 * property names clickEvent and redirectClickEvent.
 */
package com.fenretia.wallet.merchants.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.merchants.network.model.MerchantClickEventResponse

@JsonClass(generateAdapter = true)
data class MerchantRolloutResponse(
    @Json(name = "location") val location: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "merchantClickEvent") val clickEvent: MerchantClickEventResponse?,
    @Json(name = "merchantRedirectClickEvent") val redirectClickEvent: MerchantRedirectClickEventResponse?
)
