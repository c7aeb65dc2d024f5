/*
 * A pair of a string key that cannot be null and a string value that may be null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Value(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String?,
)
