/*
 * Holds four optional session and redirect identifiers, which Jackson writes in the declared
 * order; @JvmOverloads lets Java callers pass any leading subset of them.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "redirectId",
    "regSessionId",
    "gwSessionId",
    "payoutSessionId",
)
data class LoginExternalData @JvmOverloads constructor(
    @JsonProperty("redirectId") var redirectId: String? = null,
    @JsonProperty("regSessionId") var regSessionId: String? = null,
    @JsonProperty("gwSessionId") var gwSessionId: String? = null,
    @JsonProperty("payoutSessionId") var payoutSessionId: String? = null,
)
