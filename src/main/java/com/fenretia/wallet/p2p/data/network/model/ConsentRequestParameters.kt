/*
 * Carries a consent key, its message key and its checked state; all three are required JSON
 * properties.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentRequestParameters(
    @Json(name = "consentKey") val consentKey: String,
    @Json(name = "messageKey") val messageKey: String,
    @Json(name = "checked") val checked: Boolean
)
