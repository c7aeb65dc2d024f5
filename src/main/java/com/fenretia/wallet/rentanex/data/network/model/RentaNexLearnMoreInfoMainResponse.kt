/*
 * Pairs an int totalCompletedSteps with a list of steps; both are required and have no defaults.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexLearnMoreInfoMainResponse(
  @Json(name = "totalCompletedSteps") val totalCompletedSteps: Int,
  @Json(name = "steps") val steps: List<RentaNexLearnMoreInfoStepResponse>,
)
