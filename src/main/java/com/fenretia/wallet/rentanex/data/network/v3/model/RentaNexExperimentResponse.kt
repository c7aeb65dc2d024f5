/*
 * Network model for an experiment entry: location, experiment id, experiment name and target
 * group, each a nullable string that is null when its key is missing.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexExperimentResponse(
    @Json(name = "location")
    val location: String? = null,
    @Json(name = "experimentId")
    val experimentId: String? = null,
    @Json(name = "experimentName")
    val experimentName: String? = null,
    @Json(name = "targetGroup")
    val targetGroup: String? = null
)
