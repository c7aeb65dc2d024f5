/*
 * Balance response in which the name and all three amounts are required. The amounts are
 * BigDecimal, which Moshi's built-in adapters do not cover, so the Moshi instance must have such
 * an adapter added.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class IneligibleBalanceResponse(
  @Json(name = "balanceName")
  val balanceName: String,
  @Json(name = "availableAmount")
  val availableAmount: BigDecimal,
  @Json(name = "blockAmount")
  val blockAmount: BigDecimal,
  @Json(name = "totalAmount")
  val totalAmount: BigDecimal
)
