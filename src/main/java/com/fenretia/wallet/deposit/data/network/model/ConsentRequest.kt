/*
 * Serialises to a JSON object with two required string keys and a required checked flag; none of
 * them may be null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentRequest(
    @Json(name = "consentKey") val consentKey: String,
    @Json(name = "messageKey") val messageKey: String,
    @Json(name = "checked") val checked: Boolean,
)
