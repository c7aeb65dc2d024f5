/*
 * Consent record from JSON; every field has a default, so any key may be absent, leaving
 * insertTime and hasCompletedTransfers null when omitted.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class CryptoConsent(
    @Json(name = "consent")
    val isConsentGranted: Boolean = false,
    @Json(name = "hasCompletedTransfers")
    val hasCompletedTransfers: Boolean? = null,
    @Json(name = "insertTime")
    val insertTime: Calendar? = null,
    @Json(name = "userId")
    val userId: Long = 0
)
