/*
 * Holds a merchant offer's title, text, nested MerchantImageResponse, link and buttonText, all
 * non-null and read from JSON keys of the same names.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class MerchantOfferResponse(
  @Json(name = "title")
  val title: String,
  @Json(name = "text")
  val text: String,
  @Json(name = "image")
  val image: MerchantImageResponse,
  @Json(name = "link")
  val link: String,
  @Json(name = "buttonText")
  val buttonText: String
)
