/*
 * Holds a clock's period and time as strings; each is null when its key is absent from the JSON.
 */
package com.solvibex.skrillpayments.v2.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClockResponse(
    @Json(name = "period") val period: String?,
    @Json(name = "time") val time: String?,
)
