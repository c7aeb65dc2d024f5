/*
 * Holds an action's name and localization key, both required, plus an optional status read from
 * JSON.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionResponse(
    @Json(name = "name") val name: String,
    @Json(name = "localizationKey") val localizationKey: String,
    @Json(name = "status") val status: String?
)
