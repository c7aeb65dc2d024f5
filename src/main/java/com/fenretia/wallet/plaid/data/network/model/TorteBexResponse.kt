/*
 * Holds three optional response values, each defaulting to null, so any subset of the JSON names,
 * even none, yields an instance.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TorteBexResponse(
    @Json(name = "result")
    val result: String? = null,
    @Json(name = "verificationStatus")
    val verificationStatus: String? = null,
    @Json(name = "providerResult")
    val providerResult: PlaidProviderResult? = null,
)
