/*
 * Pairs a required field key with its required value pattern, read from the JSON key
 * valuePatternString.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankCountryFieldResponse(
  @Json(name = "field")
  val field: String,
  @Json(name = "valuePatternString")
  val valuePattern: String
)
