/*
 * Request body pairing a required bankAccountId with a required list of ReturnLink entries, which
 * may be empty.
 */
package com.fenretia.wallet.risk.data.network.model.bav.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaltEdgeVerificationRequest(
    @Json(name = "bankAccountId")
    val bankAccountId: String,
    @Json(name = "returnLinks")
    val returnLinks: List<ReturnLink>
)
