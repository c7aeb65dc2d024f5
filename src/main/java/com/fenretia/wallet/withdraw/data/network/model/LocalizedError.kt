/*
 * Pairs a required title and message; reading fails if either is missing or null.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedError(
        @Json(name = "title") val title: String,
        @Json(name = "message") val message: String
)
