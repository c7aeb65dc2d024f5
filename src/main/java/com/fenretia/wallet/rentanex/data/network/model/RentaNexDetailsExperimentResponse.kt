/*
 * Describes an experiment: where it applies, its id and name, and its target group, all optional
 * strings defaulting to null.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexDetailsExperimentResponse(
    @Json(name = "location") val location: String? = null,
    @Json(name = "experimentId") val experimentId: String? = null,
    @Json(name = "experimentName") val experimentName: String? = null,
    @Json(name = "targetGroup") val targetGroup: String? = null
)
