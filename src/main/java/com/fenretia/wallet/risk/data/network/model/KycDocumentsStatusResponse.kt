/*
 * Holds the documents-status reply: isProcessed defaults to false and details to null when their
 * keys are absent.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KycDocumentsStatusResponse(
    @Json(name = "isProcessed") val isProcessed: Boolean = false,
    @Json(name = "details") val details: String? = null
)
