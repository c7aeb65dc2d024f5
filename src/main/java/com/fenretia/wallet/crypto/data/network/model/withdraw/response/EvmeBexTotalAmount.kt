/*
 * Holds a total whose fiat amount and currency are required, while the crypto pair defaults to
 * null, so JSON may omit either crypto key.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class EvmeBexTotalAmount(
    @Json(name = "fiatAmount")
    val fiatAmount: BigDecimal,
    @Json(name = "fiatCurrency")
    val fiatCurrency: String,
    @Json(name = "cryptoAmount")
    val cryptoAmount: BigDecimal? = null,
    @Json(name = "cryptoCurrency")
    val cryptoCurrency: String? = null
)
