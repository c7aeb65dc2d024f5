/*
 * Tracking payload with a required code, plus an optional value and comment that both default to
 * null when omitted.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDataRequest(
    @Json(name = "code")
    val code: String,
    @Json(name = "value")
    val value: Int? = null,
    @Json(name = "comment")
    val comment: String? = null
)
