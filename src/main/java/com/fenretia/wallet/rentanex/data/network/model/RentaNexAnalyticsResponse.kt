/*
 * Analytics section of the RentaNex response; learnMore, experiment and rollout are each optional
 * and default to null when missing.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexAnalyticsResponse(
    @Json(name = "learnMore") val learnMore: RentaNexLearnMoreResponse? = null,
    @Json(name = "experiment") val experiment: RentaNexExperimentResponse? = null,
    @Json(name = "rollout") val rollout: RentaNexRolloutResponse? = null
)
