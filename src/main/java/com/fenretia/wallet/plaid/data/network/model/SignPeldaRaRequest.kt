/*
 * Request body holding one status string, sent under the JSON key status.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignPeldaRaRequest(
    @Json(name = "status")
    val status: String
)
