/*
 * Payload with a required repeat period in minutes and an optional Calendar timestamp that may be
 * absent or null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class RepeatAfter(
    @Json(name = "periodInMinutes")
    val periodInMinutes: Int,
    @Json(name = "timestamp")
    val timestamp: Calendar?
)
