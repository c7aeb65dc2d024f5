/*
 * Carries an optional included amount, an excluded amount and a currency string, and any field
 * missing from JSON stays null.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DisclaimerDetails(
    @Json(name = "includedAmount")
    val includedAmount: BigDecimal? = null,
    @Json(name = "excludedAmount")
    val excludedAmount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null
)
