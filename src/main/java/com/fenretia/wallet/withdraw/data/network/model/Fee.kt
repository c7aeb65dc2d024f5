package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * A withdraw fee as FeeJsonAdapter reads and writes it: only type is required.
 */
@JsonClass(generateAdapter = true)
data class Fee(
    @Json(name = "bounds") val bounds: String? = null,
    @Json(name = "value") val value: BigDecimal? = null,
    @Json(name = "type") val type: String,
    @Json(name = "currency") val currency: String? = null
)
