/*
 * Two identifiers must be present and non-null, while link may be missing or null and then stays
 * null.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScaDetails(
    @Json(name = "eventId")
    val eventId: String,
    @Json(name = "clientEventId")
    val clientEventId: String,
    @Json(name = "link")
    val link: String?
)
