package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

/**
 * Unlike the event classes, this has no getProperty or setProperty; keys come only from
 * annotations.
 */
@PropertyNames("redirectId", "gwSessionId", "rafKey")
data class SignupExternalData @JvmOverloads constructor(
    @PropertyKey("redirectId") var redirectId: String? = null,
    @PropertyKey("gwSessionId") var gwSessionId: String? = null,
    @PropertyKey("rafKey") var rafKey: String? = null)
