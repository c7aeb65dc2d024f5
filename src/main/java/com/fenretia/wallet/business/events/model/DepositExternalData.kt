package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

@y_2(
    "redirectId",
    "gwSessionId"
)
/**
 * Both fields default to null, so a no-argument constructor exists.
 */
data class DepositExternalData @JvmOverloads constructor(
    @w_2("redirectId")
    var redirectId: String? = null,
    @w_2("gwSessionId")
    var gwSessionId: String? = null
)
