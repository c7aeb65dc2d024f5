/*
 * Error body in which every field is optional: each defaults to null, and unavailable takes any
 * JSON value Moshi can represent.
 */
package com.fenretia.wallet.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseError(
    @Json(name = "error") val error: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "parameter") val parameter: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "unavailable") val unavailable: Any? = null
)
