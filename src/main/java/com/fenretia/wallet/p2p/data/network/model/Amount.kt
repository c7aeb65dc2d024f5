/*
 * Holds a money value and a currency code. Moshi's generated adapter fills them, and each falls
 * back to null when its key is missing.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Amount(
    @Json(name = "value")
    val value: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null,
)
