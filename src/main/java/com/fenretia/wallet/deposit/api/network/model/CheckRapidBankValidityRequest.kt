/*
 * Request body for checking a bank account. Each of its four string fields has a default, so the
 * generated adapter can still build it when a key is absent from the JSON.
 */
package com.fenretia.wallet.deposit.api.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use the CheckRapidBankValidityRequestJsonAdapter class for this
 * type.
 */
@JsonClass(generateAdapter = true)
data class CheckRapidBankValidityRequest(
    @Json(name = "IBAN") val iban: String = "",
    @Json(name = "bankCode") val bankCode: String = "",
    @Json(name = "countryCode") val countryCode: String = "",
    @Json(name = "merchantId") val merchantId: String = "",
)
