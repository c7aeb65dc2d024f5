package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

@PropertyNames(
    "redirectId",
    "regSessionId",
    "gwSessionId",
    "payoutSessionId",
)
data class LoginExternalData @JvmOverloads constructor(
    @PropertyKey("redirectId") var redirectId: String? = null,
    @PropertyKey("regSessionId") var regSessionId: String? = null,
    @PropertyKey("gwSessionId") var gwSessionId: String? = null,
    @PropertyKey("payoutSessionId") var payoutSessionId: String? = null,
)
