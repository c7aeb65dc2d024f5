/*
 * Moshi model of an invitation: required referralKey and referralLink strings, plus an optional
 * string-to-string details map.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationResponse(
    @Json(name = "referralKey") val referralKey: String,
    @Json(name = "referralLink") val referralLink: String,
    @Json(name = "details") val details: Map<String, String>?
)
