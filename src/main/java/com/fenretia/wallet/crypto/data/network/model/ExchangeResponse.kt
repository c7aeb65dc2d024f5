/*
 * Holds the answer to an exchange: a required processing state plus two optional texts that
 * default to null.
 */
package com.fenretia.wallet.crypto.data.network.model

import app.model4.ProcessingState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeResponse(
    @Json(name = "state") val state: ProcessingState,
    @Json(name = "message") val message: String? = null,
    @Json(name = "defaultMessageText") val defaultMessageText: String? = null
)
