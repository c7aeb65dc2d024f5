/*
 * Models one consent entry. The two hyperlink fields default to null, so their JSON keys may be
 * absent, while every other field is required and non-null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewConsentResponse(
    @Json(name = "consentKey")
    val consentKey: String,
    @Json(name = "checked")
    val checked: Boolean,
    @Json(name = "messageKey")
    val messageKey: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "hyperlinkText")
    val hyperlinkText: String? = null,
    @Json(name = "hyperlinkURL")
    val hyperlinkURL: String? = null,
    @Json(name = "isMandatory")
    val isMandatory: Boolean
)
