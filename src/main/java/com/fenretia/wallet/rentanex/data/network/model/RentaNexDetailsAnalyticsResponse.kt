/*
 * Groups the click action button event, experiment and rollout data of a details analytics
 * payload. Each part defaults to null when its key is missing.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexDetailsAnalyticsResponse(
    @Json(name = "clickActionButtonEvent") val clickActionButtonEvent: RentaNexDetailsClickActionButtonEventResponse? = null,
    @Json(name = "experiment") val experiment: RentaNexDetailsExperimentResponse? = null,
    @Json(name = "rollout") val rollout: RentaNexDetailsRolloutResponse? = null,
)
