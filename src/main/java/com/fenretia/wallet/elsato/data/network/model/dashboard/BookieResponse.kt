/*
 * Holds one bookie entry read by Moshi: name and imageUrl are required and non-null, and
 * redirectUrl may be null or missing.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookieResponse(
  @Json(name = "name") val name: String,
  @Json(name = "imageUrl") val imageUrl: String,
  @Json(name = "redirectUrl") val redirectUrl: String?
)
