/*
 * Holds one experiment record read from JSON, with four optional string fields that are each null
 * when their key is absent.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexExperimentResponse(
    @Json(name = "location") val location: String? = null,
    @Json(name = "experimentId") val experimentId: String? = null,
    @Json(name = "experimentName") val experimentName: String? = null,
    @Json(name = "targetGroup") val targetGroup: String? = null
)
