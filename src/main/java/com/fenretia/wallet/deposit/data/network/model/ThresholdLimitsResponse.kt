/*
 * Describes an amount range for a currency: minAmount and currencyId are required, while maxAmount
 * may be absent and then defaults to null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ThresholdLimitsResponse(
    @Json(name = "minAmount") val minAmount: BigDecimal,
    @Json(name = "maxAmount") val maxAmount: BigDecimal? = null,
    @Json(name = "currencyId") val currencyId: String
)
