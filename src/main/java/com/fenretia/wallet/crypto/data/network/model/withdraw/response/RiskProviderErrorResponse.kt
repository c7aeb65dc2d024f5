/*
 * Carries the code, message and fallback message text of a risk provider error; all three are
 * required and non-null.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RiskProviderErrorResponse(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "defaultMessageText") val defaultMessageText: String
)
