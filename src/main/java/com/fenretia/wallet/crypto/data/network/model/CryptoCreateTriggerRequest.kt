/*
 * Request body for creating a crypto trigger: the currency pair, a Position sign and a rate are
 * required, while cryptoAmount, action and blockBalance default to null when absent from JSON.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import app.model4.Position

@JsonClass(generateAdapter = true)
data class CryptoCreateTriggerRequest(
    @Json(name = "baseCurrency") val baseCurrency: String,
    @Json(name = "quoteCurrency") val quoteCurrency: String,
    @Json(name = "sign") val sign: Position,
    @Json(name = "rate") val rate: BigDecimal,
    @Json(name = "cryptoAmount") val cryptoAmount: BigDecimal? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "blockBalance") val blockBalance: Boolean? = null,
)
