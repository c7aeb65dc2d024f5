/*
 * Carries a single required flag, read and written as isConsentAccepted.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawWarningConsent(
    @Json(name = "isConsentAccepted")
    val isConsentAccepted: Boolean
)
