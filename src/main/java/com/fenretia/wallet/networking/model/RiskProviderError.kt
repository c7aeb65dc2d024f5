/*
 * Holds a required message and a nullable defaultMessageText, and can be written with Java
 * serialization.
 */
package com.fenretia.wallet.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RiskProviderError(
    @Json(name = "message") val message: String,
    @Json(name = "defaultMessageText") val defaultMessageText: String?
) : Serializable
