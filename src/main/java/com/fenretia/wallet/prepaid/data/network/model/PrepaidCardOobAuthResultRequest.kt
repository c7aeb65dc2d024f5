/*
 * Request body pairing an authentication id with a status; both are required, non-null strings.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardOobAuthResultRequest(
    @Json(name = "authenticationId")
    val authenticationId: String,
    @Json(name = "status")
    val status: String
)
