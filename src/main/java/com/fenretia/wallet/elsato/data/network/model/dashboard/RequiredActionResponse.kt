/*
 * Describes a required action: message and reason must be present strings, while actionText may be
 * null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredActionResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "actionText")
    val actionText: String?,
    @Json(name = "reason")
    val reason: String
)
