/*
 * Holds three codes, click, rate and external, each a required string in the JSON object.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqTrackingResponse(
  @Json(name = "clickCode") val clickCode: String,
  @Json(name = "rateCode") val rateCode: String,
  @Json(name = "externalCode") val externalCode: String
)
