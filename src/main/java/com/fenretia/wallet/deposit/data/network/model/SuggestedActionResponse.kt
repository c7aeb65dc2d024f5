/*
 * Pairs a state string with a deposit option, and both must be present in the JSON.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedActionResponse(
    @Json(name = "state") val state: String,
    @Json(name = "option") val option: DepositOptionResponse
)
