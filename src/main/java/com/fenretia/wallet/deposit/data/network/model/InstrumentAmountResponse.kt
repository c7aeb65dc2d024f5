/*
 * Moshi model for an amount: an optional currency string defaulting to null, and a nullable
 * decimal.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class InstrumentAmountResponse(
    @Json(name = "currency") val currency: String? = null,

    @Json(name = "amount") val amount: BigDecimal?
)
