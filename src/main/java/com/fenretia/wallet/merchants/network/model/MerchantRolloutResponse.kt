/*
 * Holds a rollout's optional location and source plus two optional event objects.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys merchantClickEvent and merchantRedirectClickEvent fill clickEvent and
 * redirectClickEvent.
 */
@JsonClass(generateAdapter = true)
data class MerchantRolloutResponse(
    @Json(name = "location")
    val location: String?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "merchantClickEvent")
    val clickEvent: MerchantClickEventResponse?,
    @Json(name = "merchantRedirectClickEvent")
    val redirectClickEvent: MerchantRedirectClickEventResponse?
)
