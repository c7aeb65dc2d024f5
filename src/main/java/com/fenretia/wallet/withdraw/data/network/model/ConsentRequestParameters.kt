/*
 * Carries one consent choice as JSON: which consent and which message it refers to, and whether it
 * was checked.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentRequestParameters(
    @Json(name = "consentKey")
    val consentKey: String,
    @Json(name = "messageKey")
    val messageKey: String,
    @Json(name = "checked")
    val checked: Boolean
)
