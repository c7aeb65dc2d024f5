/*
 * Request body with a required code and an optional value and comment that default to null.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDataRequest(
    @Json(name = "code") val code: String,
    @Json(name = "value") val value: Int? = null,
    @Json(name = "comment") val comment: String? = null,
)
