/*
 * Holds the JSON body of a preview request priced in fiat; Moshi generates its adapter from these
 * annotations.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Unlike the withdraw request, the consent flag is non-null and defaults to false, and its Kotlin
 * name hasNoDestinationTagConsent maps to the JSON name noDestinationTagConsent.
 */
@JsonClass(generateAdapter = true)
data class EvmeBexPreviewRequestV2(
    @Json(name = "accountId")
    val accountId: String,
    @Json(name = "cryptoCurrency")
    val cryptoCurrency: String,
    @Json(name = "fiatCurrency")
    val fiatCurrency: String,
    @Json(name = "fiatAmount")
    val fiatAmount: BigDecimal,
    @Json(name = "network")
    val network: String,
    @Json(name = "cryptoAddress")
    val cryptoAddress: String? = null,
    @Json(name = "destinationTag")
    val destinationTag: String? = null,
    @Json(name = "noDestinationTagConsent")
    val hasNoDestinationTagConsent: Boolean = false,
)
