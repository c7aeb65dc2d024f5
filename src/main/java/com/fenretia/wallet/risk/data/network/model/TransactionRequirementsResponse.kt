/*
 * Response carrying one required requirements string; parsing fails if it is absent or null.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransactionRequirementsResponse(
    @Json(name = "requirements")
    val requirements: String
)
