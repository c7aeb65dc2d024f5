/*
 * Models an error body with a required code and an optional list of detail strings.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ZendaRixError(
    @Json(name = "code")
    val code: String,
    @Json(name = "details")
    val details: List<String>?,
)
