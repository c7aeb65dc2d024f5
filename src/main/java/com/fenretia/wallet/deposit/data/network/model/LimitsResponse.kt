/*
 * Moshi model for three optional decimal limits keyed by the JSON names 1, 7 and 30, each
 * defaulting to null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class LimitsResponse(
    @Json(name = "1") val one: BigDecimal? = null,

    @Json(name = "7") val seven: BigDecimal? = null,

    @Json(name = "30") val thirty: BigDecimal? = null
)
