/*
 * Holds a media url and type read from the JSON keys of the same names, each defaulting to an
 * empty string.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultimediaResponse(
    @Json(name = "url")
    val url: String = "",
    @Json(name = "type")
    val type: String = ""
)
