/*
 * Carries one event with a name, a numeric session id and metadata, each nullable so absent keys
 * decode as null.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MileTro(
    @Json(name = "eventName")
    val eventName: String?,
    @Json(name = "sessionId")
    val sessionId: Long?,
    @Json(name = "metadata")
    val metadata: MileTroMetadata?,
)
