/*
 * Pairs a type string with a nested TrackingDataRequest, written under the keys type and data.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqTrackingRequest(
  @Json(name = "type") val type: String,
  @Json(name = "data") val data: TrackingDataRequest
)
