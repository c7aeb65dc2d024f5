/*
 * Holds the lite registration response; every field is nullable, so any may be absent, and the
 * JSON key token fills authenticationInfo.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiteRegistrationResponse(
    @Json(name = "profile") val profile: LiteRegistrationUserProfileResponse?,
    @Json(name = "token") val authenticationInfo: AuthResponse?,
    @Json(name = "status") val status: String?,
    @Json(name = "onboardingToken") val onboardingToken: String?
)
