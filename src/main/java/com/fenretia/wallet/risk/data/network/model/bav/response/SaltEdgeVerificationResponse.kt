/*
 * Holds three nullable strings, id, href and status, read from a JSON object by key.
 */
package com.fenretia.wallet.risk.data.network.model.bav.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaltEdgeVerificationResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "href") val href: String?,
    @Json(name = "status") val status: String?
)
