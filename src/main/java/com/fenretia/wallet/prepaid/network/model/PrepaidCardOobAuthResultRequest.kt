/*
 * Request body with an authentication id and a status, both required strings; Moshi codegen
 * generates its JSON adapter.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardOobAuthResultRequest(
    @Json(name = "authenticationId")
    val authenticationId: String,
    @Json(name = "status")
    val status: String
)
