/*
 * Holds the JSON body of a crypto balance withdrawal request; Moshi generates its adapter, and the
 * last three fields default to null when they are not given.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * With generateAdapter set, Moshi uses CryptoBalanceWithdrawRequestJsonAdapter for this class
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class CryptoBalanceWithdrawRequest(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "address") val address: String,
    @Json(name = "isCryptoAddressOwnedByUser") val isCryptoAddressOwnedByUser: Boolean,
    @Json(name = "currency") val currency: String,
    @Json(name = "network") val network: String,
    @Json(name = "custodianId") val custodianId: String? = null,
    @Json(name = "destinationTag") val destinationTag: String? = null,
    @Json(name = "noDestinationTagConsent") val noDestinationTagConsent: Boolean? = null
)
