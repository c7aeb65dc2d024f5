/*
 * One entry of a ranges list read from JSON: an absent from, value or feeType falls back to zero
 * or an empty string, while an absent to becomes null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class FlatFeeDetails(
    @Json(name = "from")
    val from: BigDecimal = BigDecimal.ZERO,
    @Json(name = "to")
    val to: BigDecimal?,
    @Json(name = "value")
    val value: BigDecimal = BigDecimal.ZERO,
    @Json(name = "feeType")
    val feeType: String = ""
)
