/*
 * Models a jersey object read from JSON, with a base string, four nullable pattern flags, and
 * nullable strings that go with those patterns and the sleeve.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the four Boolean flags have defaults, so the adapter needs the default-filling constructor
 * when any of those keys is absent; an explicit JSON null still gives null, not false.
 */
@JsonClass(generateAdapter = true)
data class JerseyResponse(
  @Json(name = "base")
  val base: String?,
  @Json(name = "horizontalStripes")
  val hasHorizontalStripes: Boolean? = false,
  @Json(name = "horizontalStripesColor")
  val horizontalStripesColor: String?,
  @Json(name = "sleeve")
  val sleeveColor: String?,
  @Json(name = "sleeveDetail")
  val sleeveDetailColor: String?,
  @Json(name = "split")
  val hasSplit: Boolean? = false,
  @Json(name = "splitColor")
  val splitColor: String?,
  @Json(name = "squares")
  val hasSquares: Boolean? = false,
  @Json(name = "squaresColor")
  val squaresColor: String?,
  @Json(name = "stripes")
  val hasStripes: Boolean? = false,
  @Json(name = "stripesColor")
  val stripesColor: String?
)
