/*
 * Holds an exchange fee value, possibly null, with a type that defaults to ExchangeFeeType.UNKNOWN
 * when absent from the JSON.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model6.ExchangeFeeType
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class FxFee(
    @Json(name = "value") val value: BigDecimal?,
    @Json(name = "type") val type: ExchangeFeeType = ExchangeFeeType.UNKNOWN
)
