/*
 * Holds remaining limit amounts keyed in JSON by the day counts 1, 7 and 30, and any absent key
 * defaults to zero.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemainingLimits(
    @Json(name = "1") val daily: BigDecimal = BigDecimal.ZERO,
    @Json(name = "7") val weekly: BigDecimal = BigDecimal.ZERO,
    @Json(name = "30") val monthly: BigDecimal = BigDecimal.ZERO
)
