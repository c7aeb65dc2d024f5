/*
 * Money amount decoded from JSON, where currency and value may each be missing or null.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Amount(
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "value")
    val value: BigDecimal?
)
