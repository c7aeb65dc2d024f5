/*
 * Holds an announcement's id, type and text, each a required non-null string read from the
 * same-named JSON key.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementResponse(
    @Json(name = "id")   val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "text") val text: String,
)
