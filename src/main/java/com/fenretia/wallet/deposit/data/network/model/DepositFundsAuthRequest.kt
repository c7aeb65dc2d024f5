/*
 * Request body for authorizing a deposit: cvv and language are required, while authenticationId
 * and context default to null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositFundsAuthRequest(
    @Json(name = "cvv") val cvv: String,
    @Json(name = "authenticationId") val authenticationId: String? = null,
    @Json(name = "language") val language: String,
    @Json(name = "context") val context: ContextRequest? = null
)
