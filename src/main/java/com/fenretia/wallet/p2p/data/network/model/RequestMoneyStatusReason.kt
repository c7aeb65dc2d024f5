/*
 * Holds an optional translation key, details type and details text; every property defaults to
 * null, so any of them may be absent from the JSON.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import consent.type.DateKind
import consent.type.ExpiryReason

@JsonClass(generateAdapter = true)
data class RequestMoneyStatusReason(
  @Json(name = "translationKey")
  val translationKey: ExpiryReason? = null,
  @Json(name = "detailsType")
  val detailsType: DateKind? = null,
  @Json(name = "details")
  val details: String? = null
)
