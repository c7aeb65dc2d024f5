/*
 * Carries one consent choice as a JSON object: its consent key, its message key and whether it was
 * checked.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentRequestParameter(

    @Json(name = "consentKey") val consentKey: String,
    @Json(name = "messageKey") val messageKey: String,
    @Json(name = "checked") val checked: Boolean
)
