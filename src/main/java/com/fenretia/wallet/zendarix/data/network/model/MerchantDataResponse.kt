/*
 * Holds merchant display data: the name and logo URL may be null, while the list of accepted
 * purposes is required.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantDataResponse(
  @Json(name = "merchantName")
  val merchantName: String?,
  @Json(name = "logoUrl")
  val logoUrl: String?,
  @Json(name = "acceptPurposes")
  val acceptPurposes: List<String>
)
