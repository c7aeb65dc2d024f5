/*
 * Holds a merchants payload: a required merchant list plus optional analytics, each read from its
 * same-named JSON key.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantsResponse(
    @Json(name = "merchants") val merchants: List<MerchantItem>,
    @Json(name = "analytics") val analytics: MerchantAnalyticsResponse?,
)
