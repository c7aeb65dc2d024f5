/*
 * Holds the single boolean consent flag that is read from and written to JSON.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarningConsent(
    @Json(name = "isConsentAccepted") val isConsentAccepted: Boolean
)
