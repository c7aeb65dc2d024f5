/*
 * Request body that sends a required list of country ID codes under the JSON key countryIdCodes.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankSupportedCountryRequest(
  /**
   * A list of Country IDs
   */
  @Json(name = "countryIdCodes")
  val includeCountries: List<String>
)
