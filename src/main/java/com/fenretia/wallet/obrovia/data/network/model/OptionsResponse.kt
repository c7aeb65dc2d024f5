/*
 * Option list with an optional default; the options list itself is required and non-null.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsResponse(
    @Json(name = "options") val options: List<OptionResponse>,
    @Json(name = "defaultValue") val defaultValue: String?
)
