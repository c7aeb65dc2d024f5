/*
 * Request body carrying userId, userProvider and an active flag defaulting to false, with a
 * Moshi-generated adapter.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoUpdateTriggerRequest(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "userProvider")
    val userProvider: String,
    @Json(name = "active")
    val active: Boolean = false
)
