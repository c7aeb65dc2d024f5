/*
 * Holds four on/off security flags, each read from a same-named JSON key and required when the
 * object is parsed through Moshi.
 */
package com.solvibex.skrillpayments.v2.data.model.firebase

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the companion SecuritySettingsConfigJsonAdapter to parse and write this class.
 */
@JsonClass(generateAdapter = true)
data class SecuritySettingsConfig(
    @Json(name = "isLoginSecurityEnabled") val isLoginSecurityEnabled: Boolean,
    @Json(name = "isSignUpSecurityEnabled") val isSignUpSecurityEnabled: Boolean,
    @Json(name = "isResetPasswordEnabled") val isResetPasswordEnabled: Boolean,
    @Json(name = "isImprovedForceUpdateEnabled") val isImprovedForceUpdateEnabled: Boolean
)
