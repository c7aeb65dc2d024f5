/*
 * Holds a required title and value string pair, read from and written to JSON keys of the same
 * names.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Value(
        @Json(name = "title")
        val title: String,
        @Json(name = "value")
        val value: String
)
