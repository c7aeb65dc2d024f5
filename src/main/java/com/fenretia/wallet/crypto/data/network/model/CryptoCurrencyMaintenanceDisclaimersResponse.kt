/*
 * Holds the optional current and future maintenance disclaimers read from JSON; either may be
 * absent or null, and both default to null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoCurrencyMaintenanceDisclaimersResponse(
    @Json(name = "current")
    val current: CryptoCurrencyMaintenanceDisclaimerResponse? = null,
    @Json(name = "future")
    val future: CryptoCurrencyMaintenanceDisclaimerResponse? = null,
)
