/*
 * Holds one balance entry: the three strings are nullable and default to empty when absent, while
 * both amounts are non-null and default to BigDecimal.ZERO.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class IneligibleBalance(
    @Json(name = "availableAmount")
    val availableAmount: String? = "",
    @Json(name = "balanceName")
    val balanceName: String? = "",
    @Json(name = "displayAvailableAmount")
    val displayAvailableAmount: String? = "",
    @Json(name = "blockAmount")
    val blockAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "totalAmount")
    val totalAmount: BigDecimal = BigDecimal.ZERO
)
