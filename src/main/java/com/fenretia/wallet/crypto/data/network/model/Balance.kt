package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

/**
 * Missing keys take the defaults below. An explicit null keeps a string field null.
 */
@JsonClass(generateAdapter = true)
data class Balance(
    /**
     * Balance available amount
     */
    @Json(name = "availableAmount")
    val availableAmount: String? = "",
    @Json(name = "balanceName")
    val balanceName: String? = "",
    /**
     * Balance available amount in display currency
     */
    @Json(name = "displayAvailableAmount")
    val displayAvailableAmount: String? = "",
    /**
     * Blocked amount of the balance
     */
    @Json(name = "blockAmount")
    val blockAmount: BigDecimal = BigDecimal.ZERO,
    /**
     * Total amount of the balance
     */
    @Json(name = "totalAmount")
    val totalAmount: BigDecimal = BigDecimal.ZERO,
)
