/*
 * Request body reporting a successful link session: the instrument and session ids, the public
 * token and link metadata, plus two optional authorization flags that default to null when not
 * given.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.pelleza.link.result.LinkSuccessMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TorteBexSuccessRequest(
    @Json(name = "instrumentId")
    val instrumentId: String,
    @Json(name = "achAuthorizationProvided")
    val achAuthorizationProvided: Boolean? = null,
    @Json(name = "eftAuthorizationProvided")
    val eftAuthorizationProvided: Boolean? = null,
    @Json(name = "publicToken")
    val publicToken: String,
    @Json(name = "sessionId")
    val sessionId: String,
    @Json(name = "metadata")
    val metadata: LinkSuccessMetadata
)
