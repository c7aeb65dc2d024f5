/*
 * Response carrying one required boolean, read from "mobile_checkout_phase_2".
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureFlagsResponse(
  @Json(name = "mobile_checkout_phase_2")
  val mobileCheckoutPhase2: Boolean
)
