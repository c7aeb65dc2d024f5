/*
 * Holds a merchant record from the network: merchantId and gatewaySettings are required, while the
 * class, subclass and suggested payment flow values may be null or missing.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantResponse(
  @Json(name = "merchantId")
  val merchantId: String,
  @Json(name = "merchantClassValue")
  val merchantClassValue: String?,
  @Json(name = "merchantSubClassValue")
  val merchantSubClassValue: String?,
  @Json(name = "gatewaySettings")
  val gatewaySettings: GatewaySettingsResponse,
  @Json(name = "suggestedPaymentFlow")
  val suggestedPaymentFlow: String?
)
