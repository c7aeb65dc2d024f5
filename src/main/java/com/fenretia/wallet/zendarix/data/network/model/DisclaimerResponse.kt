/*
 * Response with a required "key" and an optional "currency" that defaults to null when absent.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisclaimerResponse(
  @Json(name = "key")
  val key: String,
  @Json(name = "currency")
  val currency: String? = null
)
