/*
 * Describes one consent item from the server: its keys, its display message, whether it is
 * mandatory and whether it is currently checked.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentResponse(
    @Json(name = "consentKey")
    val consentKey: String,
    @Json(name = "messageKey")
    val messageKey: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "isMandatory")
    val isMandatory: Boolean,
    @Json(name = "checked")
    val checked: Boolean
)
