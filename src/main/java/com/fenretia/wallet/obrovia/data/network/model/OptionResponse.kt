/*
 * Key and value pair; both must be present and non-null in JSON.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionResponse(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String
)
