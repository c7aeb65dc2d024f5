/*
 * Reports whether a balance can cover a withdrawal, decoded through Moshi's generated adapter.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * hasSufficientBalance has no default, so JSON without it fails to parse; the limit amount and
 * currency may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class CryptoBalanceWithdrawAccountAvailabilityResponse(
    @Json(name = "hasSufficientBalance")
    val hasSufficientBalance: Boolean,
    @Json(name = "limitAmount")
    val limitAmount: BigDecimal? = null,
    @Json(name = "limitCurrency")
    val limitCurrency: String? = null
)
