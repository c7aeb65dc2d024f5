/*
 * Gateway settings: splitGatewayType may be null or absent, but quickCheckout must be present as a
 * boolean.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GatewaySettingsResponse(
  @Json(name = "splitGatewayType")
  val splitGatewayType: String?,
  @Json(name = "quickCheckout")
  val quickCheckout: Boolean
)
