/*
 * Holds the three required string fields of a bank account verification session reply, each read
 * by Moshi from its same-named JSON key.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxrerexBankAccountVerificationSessionResponse(
    @Json(name = "apiToken") val apiToken: String,
    @Json(name = "merchantScanReference") val merchantScanReference: String,
    @Json(name = "bankVerificationSessionId") val bankVerificationSessionId: String
)
