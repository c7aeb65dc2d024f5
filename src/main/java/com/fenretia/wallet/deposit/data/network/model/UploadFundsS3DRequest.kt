/*
 * Request body whose cvv is required and whose authenticationId may be omitted, defaulting to
 * null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadFundsS3DRequest(
    @Json(name = "cvv") val cvv: String,
    @Json(name = "authenticationId") val authenticationId: String? = null,
)
