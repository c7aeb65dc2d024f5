/*
 * Parses one optional string from the JSON key biometricConsentUrl, and it stays null when that
 * key is absent.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricConsentPrivacyNoticeLinkResponse(
    @Json(name = "biometricConsentUrl") val biometricConsentPrivacyNoticeLink: String? = null
)
