/*
 * One step with a required title and description, both non-null strings without defaults.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexLearnMoreInfoStepResponse(
  @Json(name = "title") val title: String,
  @Json(name = "description") val description: String,
)
