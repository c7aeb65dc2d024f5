/*
 * Groups three optional nested objects, learnMore, experiment and rollout, each defaulting to null
 * when the JSON leaves it out.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexAnalyticsResponse(
    @Json(name = "learnMore")
    val learnMore: RentaNexLearnMoreResponse? = null,
    @Json(name = "experiment")
    val experiment: RentaNexExperimentResponse? = null,
    @Json(name = "rollout")
    val rollout: RentaNexRolloutResponse? = null,
)
