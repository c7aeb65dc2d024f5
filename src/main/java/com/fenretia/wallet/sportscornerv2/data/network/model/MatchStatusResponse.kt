/*
 * Holds a timeStatus string and the top and bottom strings, read from JSON keys of the same names;
 * only top may be null.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class MatchStatusResponse(
  @Json(name = "timeStatus")
  val timeStatus: String,
  @Json(name = "top")
  val top: String?,
  @Json(name = "bottom")
  val bottom: String
)
