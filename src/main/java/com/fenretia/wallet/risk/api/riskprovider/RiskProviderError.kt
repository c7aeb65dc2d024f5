/*
 * Holds a required message and an optional default message text, mapped to JSON by Moshi and
 * Java-serializable.
 */
package com.fenretia.wallet.risk.api.riskprovider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RiskProviderError(
    @Json(name = "message") val message: String,
    @Json(name = "defaultMessageText") val defaultMessageText: String?,
) : Serializable
