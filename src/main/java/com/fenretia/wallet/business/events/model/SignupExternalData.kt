/*
 * Carries three optional strings, redirectId, gwSessionId and rafKey, which Jackson serializes in
 * that order; JvmOverloads lets Java callers omit trailing arguments, which then default to null.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("redirectId", "gwSessionId", "rafKey")
data class SignupExternalData @JvmOverloads constructor(
    @JsonProperty("redirectId") var redirectId: String? = null,
    @JsonProperty("gwSessionId") var gwSessionId: String? = null,
    @JsonProperty("rafKey") var rafKey: String? = null)
