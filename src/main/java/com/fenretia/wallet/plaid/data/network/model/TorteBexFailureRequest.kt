/*
 * Data class pairing instrument and session identifiers with Link exit metadata, an optional
 * LinkError and three optional flags, read and written as JSON by
 * TorteBexFailureRequestJsonAdapter.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkExitMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * instrumentId, sessionId and metadata have no defaults; the four nullable properties default to
 * null.
 */
@JsonClass(generateAdapter = true)
data class TorteBexFailureRequest(
    @Json(name = "instrumentId")
    val instrumentId: String,
    @Json(name = "achAuthorizationProvided")
    val achAuthorizationProvided: Boolean? = null,
    @Json(name = "eftAuthorizationProvided")
    val eftAuthorizationProvided: Boolean? = null,
    @Json(name = "sessionId")
    val sessionId: String,
    @Json(name = "isInvalidToken")
    val isInvalidToken: Boolean? = null,
    @Json(name = "metadata")
    val metadata: LinkExitMetadata,
    @Json(name = "error")
    val error: LinkError? = null,
)
