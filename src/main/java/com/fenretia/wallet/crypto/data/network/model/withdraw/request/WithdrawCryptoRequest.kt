/*
 * Declares the body of a crypto withdrawal request as a data class that Moshi converts to and from
 * JSON, and names the JSON key for each property.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi uses a dedicated adapter class for this type instead of reflection; the JSON key
 * noDestinationTagConsent differs from its Kotlin property name.
 */
@JsonClass(generateAdapter = true)
data class WithdrawCryptoRequest(
    @Json(name = "customerId")
    val customerId: String,
    @Json(name = "accountId")
    val accountId: Long,
    @Json(name = "fiatAmount")
    val fiatAmount: BigDecimal,
    @Json(name = "cryptoCurrency")
    val cryptoCurrency: String,
    @Json(name = "cryptoAddress")
    val cryptoAddress: String,
    @Json(name = "isCryptoAddressOwnedByUser")
    val isCryptoAddressOwnedByUser: Boolean,
    @Json(name = "network")
    val network: String,
    @Json(name = "custodianId")
    val custodianId: String?,
    @Json(name = "destinationTag")
    val destinationTag: String?,
    @Json(name = "noDestinationTagConsent")
    val hasNoDestinationTagConsent: Boolean,
)
