/*
 * Holds an error's code, message and default message text, and all three are required non-null
 * strings in the JSON.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RiskProviderErrorResponse(
  @Json(name = "code")
  val code: String,
  @Json(name = "message")
  val message: String,
  @Json(name = "defaultMessageText")
  val defaultMessageText: String,
)
