/*
 * Key with an optional value; key is required when parsed from JSON.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObjectResponse(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String?
)
