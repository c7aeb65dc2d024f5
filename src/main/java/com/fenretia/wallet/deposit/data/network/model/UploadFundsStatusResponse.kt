/*
 * Network model for an upload funds status, in which id, status and suggestedActions are all
 * nullable and default to null when omitted.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadFundsStatusResponse(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "suggestedActions")
    val suggestedActions: List<SuggestedActionDetailsResponse>? = null,
)
