/*
 * Describes a withdrawal preview payload with four required fields and two optional ones. When
 * those keys are omitted, destinationTag defaults to null and noDestinationTagConsent to false,
 * and the generated adapter relies on these defaults.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoBalanceWithdrawPreviewRequest(
    @Json(name = "address")
    val address: String,
    @Json(name = "network")
    val network: String,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "destinationTag")
    val destinationTag: String? = null,
    @Json(name = "noDestinationTagConsent")
    val noDestinationTagConsent: Boolean = false
)
