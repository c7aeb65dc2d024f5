/*
 * Carries eventId, clientEventId and verifyCode; each is nullable and defaults to null, so an
 * empty JSON object is valid.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ScaEvent(
  @Json(name = "eventId")
  val eventId: String? = null,
  @Json(name = "clientEventId")
  val clientEventId: String? = null,
  @Json(name = "verifyCode")
  val verifyCode: String? = null,
)
