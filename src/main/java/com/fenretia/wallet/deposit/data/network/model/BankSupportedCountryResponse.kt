/*
 * Describes one supported country entry: required id and type strings plus its list of field
 * entries.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankSupportedCountryResponse(
  @Json(name = "id")
  val id: String,
  @Json(name = "type")
  val type: String,
  @Json(name = "fields")
  val fields: List<BankCountryFieldResponse>
)
