/*
 * Holds one decoded JSON object of ten fields for a withdrawal preview; Moshi reads and writes it
 * through a generated adapter. All fields are required except arrivalTime and cryptoAddress, which
 * may be null or absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * cryptoAddress is the only parameter with a default, so a missing "cryptoAddress" key leaves it
 * null.
 */
@JsonClass(generateAdapter = true)
data class WithdrawCryptoPreviewResponse(
    @Json(name = "cryptoAmount") val cryptoAmount: String,
    @Json(name = "cryptoCurrency") val cryptoCurrency: String,
    @Json(name = "customerToCryptoRate") val customerToCryptoRate: BigDecimal,
    @Json(name = "feeAmount") val feeAmount: BigDecimal,
    @Json(name = "feeCurrency") val feeCurrency: String,
    @Json(name = "feePercent") val feePercent: BigDecimal,
    @Json(name = "permissionToWithdraw") val permissionToWithdraw: Boolean,
    @Json(name = "arrivalTime") val arrivalTime: ArrivalTime?,
    @Json(name = "network") val network: String,
    @Json(name = "cryptoAddress") val cryptoAddress: String? = null
)
