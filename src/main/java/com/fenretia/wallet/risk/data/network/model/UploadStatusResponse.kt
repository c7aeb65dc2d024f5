/*
 * Upload status reply with a required processed flag and an optional details string that may be
 * null or absent.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UploadStatusResponse(
    @Json(name = "processed")
    val isProcessed: Boolean,
    @Json(name = "details")
    val details: String?
)
