/*
 * Carries four string properties under their JSON keys, each with a declared default, so any of
 * them may be absent when reading JSON.
 */
package com.fenretia.wallet.shared.deposit.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckRapidBankValidityRequest(
    @Json(name = "IBAN") val iban: String = "",
    @Json(name = "bankCode") val bankCode: String = "",
    @Json(name = "countryCode") val countryCode: String = "",
    @Json(name = "merchantId") val merchantId: String = "",
)
