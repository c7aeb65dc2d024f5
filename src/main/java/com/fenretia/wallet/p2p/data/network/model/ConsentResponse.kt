/*
 * Holds one consent with its keys, message text, and mandatory and checked flags; every property
 * must be present in the JSON.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentResponse(
    @Json(name = "consentKey") val consentKey: String,
    @Json(name = "messageKey") val messageKey: String,
    @Json(name = "message") val message: String,
    @Json(name = "isMandatory") val isMandatory: Boolean,
    @Json(name = "checked") val checked: Boolean
)
