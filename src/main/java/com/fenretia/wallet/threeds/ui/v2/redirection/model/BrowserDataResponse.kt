/*
 * Moshi-serialized data class holding seven required browser properties: colour depth, screen
 * size, Java and JavaScript flags, locale and time-zone offset.
 */
package com.fenretia.wallet.threeds.ui.v2.redirection.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrowserDataResponse(
    val colorDepth: Int,
    val screenHeight: Int,
    val screenWidth: Int,
    val javaEnabled: Boolean,
    val javaScriptEnabled: Boolean,
    val locale: String,
    val timeZoneOffset: String
)
