package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API request model for profile consent
 *
 * [type] Profile Consent type
 * */
@JsonClass(generateAdapter = true)
data class ProfileConsentRequest(
    @Json(name = "type") val type: String
)
