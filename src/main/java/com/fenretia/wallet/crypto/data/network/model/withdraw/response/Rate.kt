/*
 * Holds one parsed exchange rate, pairing a base currency and amount with a quote currency and
 * amount; only rateType has a default, UNKNOWN, used when the JSON omits it.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import transfer.types.RateType
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Rate(
    @Json(name = "rateType") val rateType: RateType = RateType.UNKNOWN,
    @Json(name = "baseCurrency") val baseCurrency: String,
    @Json(name = "baseAmount") val baseAmount: BigDecimal,
    @Json(name = "quoteCurrency") val quoteCurrency: String,
    @Json(name = "quoteAmount") val quoteAmount: BigDecimal,
)
