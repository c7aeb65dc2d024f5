/*
 * Holds one boolean under the JSON key isConsentAccepted; with no default and no null allowed, the
 * key must be supplied when this is read.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawWarningConsent(
    @Json(name = "isConsentAccepted") val isConsentAccepted: Boolean
)
