/*
 * Pairs a currency code with a list of network names, and neither has a default, so the JSON must
 * contain both.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WithdrawCryptoCurrency(
  @Json(name = "currencyCode")
  public val currencyCode: String,
  @Json(name = "networks")
  public val networks: List<String>,
)
