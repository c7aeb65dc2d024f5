/*
 * Holds a time value with its granularity label, both required in JSON.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArrivalTime(
  @Json(name = "time") val time: Int,
  @Json(name = "granularity") val granularity: String
)
