/*
 * Response body whose two fields fall back to false and null when their JSON keys are absent.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetAddressDocInProgressResponse constructor(
    @Json(name = "isProcessed") val isProcessed: Boolean = false,
    @Json(name = "details") val details: String? = null
)
