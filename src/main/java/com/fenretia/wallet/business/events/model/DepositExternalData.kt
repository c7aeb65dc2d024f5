/*
 * Holds an optional redirectId and gwSessionId, which Jackson writes as JSON fields under those
 * names and in that order.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "redirectId",
    "gwSessionId"
)
data class DepositExternalData @JvmOverloads constructor(
    @JsonProperty("redirectId")
    var redirectId: String? = null,
    @JsonProperty("gwSessionId")
    var gwSessionId: String? = null
)
