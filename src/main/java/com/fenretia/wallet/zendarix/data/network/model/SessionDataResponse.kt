/*
 * Top-level session payload combining payment data, payment session data and feature flags; all
 * three keys must be present and non-null in the JSON.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionDataResponse(
    @Json(name = "paymentData")
    val paymentData: PaymentDataResponse,
    @Json(name = "paymentSessionData")
    val paymentSessionData: PaymentSessionDataResponse,
    @Json(name = "featureFlags")
    val featureFlags: FeatureFlagsResponse
)
