/*
 * Holds an optional translation key and display detail text; both default to null, so either may
 * be missing from the JSON.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import consent.type.RequestMethod

@JsonClass(generateAdapter = true)
data class RequestMoneySummary(
  @Json(name = "translationKey")
  val translationKey: RequestMethod? = null,
  @Json(name = "displayDetail")
  val displayDetail: String? = null
)
