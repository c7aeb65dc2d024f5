/*
 * Carries the amount and currency, which are required, plus an optional message and consumer, both
 * of which default to null when absent.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RequestMoneyRequest(
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "consumer")
    val consumer: Consumer? = null
)
