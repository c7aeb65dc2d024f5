/*
 * Request body pairing a required type string with a required ContextParamsRequest, which is
 * nested under params in JSON.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContextRequest(
    @Json(name = "type") val type: String,
    @Json(name = "params") val params: ContextParamsRequest
)
