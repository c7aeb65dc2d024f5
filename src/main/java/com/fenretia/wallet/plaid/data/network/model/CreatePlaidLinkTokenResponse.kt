/*
 * Response holding a session id and a link token, both required, non-null strings in the JSON.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePlaidLinkTokenResponse(
    @Json(name = "sessionId")
    val sessionId: String,
    @Json(name = "linkToken")
    val linkToken: String
)
