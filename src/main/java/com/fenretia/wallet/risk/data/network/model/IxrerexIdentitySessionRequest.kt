/*
 * Carries the body for starting an identity session: enforcedFlow must be present, while the
 * consent, trigger, country flag and document type list may each be null.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxrerexIdentitySessionRequest(
    @Json(name = "enforcedFlow") val enforcedFlow: String,
    @Json(name = "biometricConsent") val biometricConsent: String?,
    @Json(name = "kycTrigger") val kycTrigger: String?,
    @Json(name = "isCountrySelectable") val isCountrySelectable: Boolean?,
    @Json(name = "docTypes") val docTypes: List<String>?
)
