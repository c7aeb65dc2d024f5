/*
 * Holds a notice's label and accent text; both are required, so the JSON must supply non-null
 * strings.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeResponse(
    @Json(name = "label") val label: String,
    @Json(name = "accent") val accent: String
)
