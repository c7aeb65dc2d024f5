/*
 * Holds one key and its answer for Moshi to read and write; either may be null.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuariRixAnswer(
    @Json(name = "key") val key: String?,
    @Json(name = "answer") val answer: String?
)
