/*
 * Holds one withdrawal fee. fiatAmount and fiatCurrency have no defaults, while feeType falls back
 * to FeeType.UNKNOWN and the crypto amount, crypto currency and fee percent fall back to null.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import transfer.types.FeeType

/**
 * generateAdapter = true makes Moshi use the generated WithdrawFeeJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class WithdrawFee(
  @Json(name = "feeType") val feeType: FeeType = FeeType.UNKNOWN,
  @Json(name = "fiatAmount") val fiatAmount: BigDecimal,
  @Json(name = "fiatCurrency") val fiatCurrency: String,
  @Json(name = "cryptoAmount") val cryptoAmount: BigDecimal? = null,
  @Json(name = "cryptoCurrency") val cryptoCurrency: String? = null,
  @Json(name = "feePercent") val feePercent: BigDecimal? = null,
)
