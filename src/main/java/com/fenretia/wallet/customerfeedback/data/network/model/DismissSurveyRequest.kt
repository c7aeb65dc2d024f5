/*
 * Holds one required string that Moshi reads and writes as the JSON field "type".
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DismissSurveyRequest(
    @Json(name = "type") val type: String
)
