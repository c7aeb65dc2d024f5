/*
 * Maps six JSON keys to typed properties, with amount held as a BigDecimal; each property has a
 * default, so an absent key yields an empty string or zero.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RequestMoneyKeysResponse(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "amount")
    val amount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "currency")
    val currency: String = "",
    @Json(name = "initiatorEmail")
    val initiatorEmail: String = "",
    @Json(name = "initiatorName")
    val initiatorName: String = "",
    @Json(name = "key")
    val key: String = "",
)
