/*
 * Exchange rate between a base currency and a quote currency, each with its own amount, tagged by
 * the kind of rate. Every field is non-null, so decoding fails when any of them is missing or
 * null.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class EvmeBexRate(

    @Json(name = "rateType")
    val rateType: RateType,

    @Json(name = "baseCurrency")
    val baseCurrency: String,

    @Json(name = "baseAmount")
    val baseAmount: BigDecimal,

    @Json(name = "quoteCurrency")
    val quoteCurrency: String,

    @Json(name = "quoteAmount")
    val quoteAmount: BigDecimal
) {
    enum class RateType {
        CRYPTO_TO_CUSTOMER_CURRENCY_RATE,
        PROCESSING_TO_CUSTOMER_CURRENCY_CONVERSION,
        CRYPTO_TO_PROCESSING_CURRENCY_RATE,
        PROCESSING_TO_CUSTOMER_CURRENCY_RATE,
        UNKNOWN;
    }
}
