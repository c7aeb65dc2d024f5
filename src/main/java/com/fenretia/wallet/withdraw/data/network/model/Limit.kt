/*
 * Holds a currency string and a BigDecimal amount, both non-null, which LimitJsonAdapter reads and
 * writes as JSON.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Limit(
  @Json(name = "currency")
  val currency: String,
  @Json(name = "amount")
  val amount: BigDecimal
)
