/*
 * Wraps a single ZendaRixError under the JSON key "error", which must be present.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ZendaRixErrorResponse(
    @Json(name = "error")
    val error: ZendaRixError,
)
