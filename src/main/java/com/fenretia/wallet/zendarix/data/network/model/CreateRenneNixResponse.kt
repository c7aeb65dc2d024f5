/*
 * Holds two nullable event identifiers, each mapped from the JSON name given in its annotation.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateRenneNixResponse(
    @Json(name = "clientEventId") val clientEventId: String?,
    @Json(name = "eventId") val eventId: String?
)
