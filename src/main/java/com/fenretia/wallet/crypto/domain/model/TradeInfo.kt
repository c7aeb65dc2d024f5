/*
 * Moshi-serialized trade quote holding a rate (JSON "price") and min and max bounds; any field
 * missing from the JSON defaults to zero.
 */
package com.fenretia.wallet.crypto.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TradeInfo(
    @Json(name = "price") val rate: BigDecimal = BigDecimal.ZERO,
    @Json(name = "min") val min: BigDecimal = BigDecimal.ZERO,
    @Json(name = "max") val max: BigDecimal = BigDecimal.ZERO
)
