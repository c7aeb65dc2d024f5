/*
 * Holds a password-reset reply from JSON: rel and href, a retrievalId defaulting to -1, an email
 * and a verification status, all nullable except retrievalId.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordResponse(
    @Json(name = "rel")
    val rel: String? = null,
    @Json(name = "href")
    val href: String? = null,
    @Json(name = "retrievalId")
    val retrievalId: Long = -1,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "verificationStatus")
    val verificationStatus: String? = null
)
