/*
 * Carries screen size, time zone offset, locale, colour depth and Java and JavaScript flags as one
 * JSON object; no field is nullable or has a default, so every key must be present.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrowserDataRequest(
    @Json(name = "screenHeight") val screenHeight: String,
    @Json(name = "timeZoneOffset") val timeZoneOffset: String,
    @Json(name = "screenWidth") val screenWidth: String,
    @Json(name = "locale") val locale: String,
    @Json(name = "colorDepth") val colorDepth: Int,
    @Json(name = "javaEnabled") val javaEnabled: Boolean,
    @Json(name = "javaScriptEnabled") val javaScriptEnabled: Boolean,
)
