/*
 * Holds a single required text value read from the JSON key text, with no default.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextInfoResponse(
    @Json(name = "text")
    val text: String
)
