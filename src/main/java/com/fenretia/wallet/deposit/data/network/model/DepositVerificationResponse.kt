/*
 * Holds an id, status, gaming-permission flag and remaining attempt count read from JSON; each
 * property is nullable and defaults to null when absent.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositVerificationResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "allowedForGaming") val allowedForGaming: Boolean? = null,
    @Json(name = "remainingAttempts") val remainingAttempts: Int? = null
)
