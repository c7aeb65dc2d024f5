/*
 * Carries two nullable strings read from the JSON keys "period" and "time".
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClockResponse(
    @Json(name = "period") val period: String?,
    @Json(name = "time") val time: String?
)
