/*
 * Holds the eleven values of one JSON object: an id, a currency code, funds, accumulated crypto,
 * two flags, two optional times, a period and an optional blocked balance amount. Every property
 * has a default, so any key may be absent when it is read.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Calendar

/**
 * With generateAdapter = true, Moshi looks up CryptoSolsaTiaJsonAdapter for this class, and the
 * defaults below are what that adapter's reflective path fills in for absent keys.
 */
@JsonClass(generateAdapter = true)
data class CryptoSolsaTia(
        @Json(name = "id")
        val id: Long = 0,
        @Json(name = "cryptoCurrency")
        val cryptoCurrency: String = "",
        @Json(name = "funds")
        val funds: BigDecimal = BigDecimal.ZERO,
        @Json(name = "accumulatedCrypto")
        val accumulatedCrypto: BigDecimal = BigDecimal.ZERO,
        @Json(name = "active")
        val isActive: Boolean = false,
        @Json(name = "createdOn")
        val createdOn: Calendar? = null,
        @Json(name = "nextExecutionTime")
        val nextExecutionTime: Calendar? = null,
        @Json(name = "periodDay")
        val periodDay: Int = 0,
        @Json(name = "periodType")
        val periodType: String = "",
        @Json(name = "blockBalance")
        val isBlockBalance: Boolean = false,
        @Json(name = "blockBalanceAmount")
        val blockBalanceAmount: BigDecimal? = null
)
