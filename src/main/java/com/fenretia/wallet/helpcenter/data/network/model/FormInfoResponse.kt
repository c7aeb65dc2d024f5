/*
 * Moshi decodes JSON into this form info; each field is nullable, so a missing key yields null.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormInfoResponse(
    @Json(name = "active")
    val isActive: Boolean?,
    @Json(name = "formUrl")
    val formUrl: String?,
    @Json(name = "redirectUrl")
    val redirectUrl: String?
)
