/*
 * Holds two optional decimal fees. Either fee is kept as null when its value is null or when its
 * key is absent from the JSON.
 */
package com.fenretia.wallet.shared.crypto.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoFxFeesResponse(
    @Json(name = "currencyExchangeFee") val currencyExchangeFee: BigDecimal?,
    @Json(name = "wholesaleFee") val wholesaleFee: BigDecimal?
)
