/*
 * Holds three optional link strings read from JSON by a Moshi-generated adapter; any missing or
 * null key leaves its property null.
 */
package com.fenretia.wallet.risk.data.network.model.links

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletLinkResponse(
    @Json(name = "verifyBankAccount") val verifyBankAccount: String? = null,
    @Json(name = "increaseLimits") val increaseLimits: String? = null,
    @Json(name = "personalDetailsEdit") val personalDetailsEdit: String? = null
)
