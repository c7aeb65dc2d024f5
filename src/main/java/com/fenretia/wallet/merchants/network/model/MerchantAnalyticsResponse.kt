/*
 * Top-level merchant analytics payload; experiment and rollout stay null when their JSON keys are
 * missing or null.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantAnalyticsResponse(
    @Json(name = "experiment") val experiment: MerchantExperimentResponse?,
    @Json(name = "rollout") val rollout: MerchantRolloutResponse?
)
