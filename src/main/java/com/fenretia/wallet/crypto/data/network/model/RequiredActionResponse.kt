/*
 * Response naming a required step, with optional appearance and type strings that default to null
 * when the JSON omits them.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredActionResponse(
    @Json(name = "step")
    val step: String,
    @Json(name = "appearance")
    val appearance: String? = null,
    @Json(name = "type")
    val type: String? = null
)
