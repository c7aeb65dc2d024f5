/*
 * Request body carrying a single required, non-null code string.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCardRequest(
    @Json(name = "code")
    val code: String,
)
