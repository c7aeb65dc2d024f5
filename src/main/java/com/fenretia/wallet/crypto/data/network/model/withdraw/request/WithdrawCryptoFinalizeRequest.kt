/*
 * Request body for finalizing a crypto withdrawal, serialized by the matching Moshi adapter; only
 * warningConsent and scaDetails have defaults, so an absent key for either becomes null.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.crypto.data.network.model.WithdrawWarningConsent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawCryptoFinalizeRequest(
    @Json(name = "slipId")
    val slipId: Long?,
    @Json(name = "processId")
    val processId: String?,
    @Json(name = "warningConsent")
    val warningConsent: WithdrawWarningConsent? = null,
    @Json(name = "scaDetails")
    val scaDetails: ScaEvent? = null,
)
