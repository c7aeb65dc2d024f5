/*
 * Holds a verification status and a provider result, both defaulting to null so either may be left
 * out of the JSON.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaidData(
    @Json(name = "verificationStatus")
    val verificationStatus: String? = null,
    @Json(name = "providerResult")
    val providerResult: PlaidProviderResult? = null,
)
