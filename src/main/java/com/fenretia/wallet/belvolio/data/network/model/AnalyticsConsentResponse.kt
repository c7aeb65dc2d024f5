/*
 * Carries the consent flag read back from JSON under the key isConsentGiven, and toString prints
 * that key name.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsConsentResponse(
    @Json(name = "isConsentGiven")
    val consentGiven: Boolean,
) {
    override fun toString(): String = "AnalyticsConsentResponse(isConsentGiven=$consentGiven)"
}
