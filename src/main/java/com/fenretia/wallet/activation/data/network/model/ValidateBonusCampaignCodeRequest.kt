/*
 * Request body that pairs a bonus code with its qualifying event; both are required strings.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateBonusCampaignCodeRequest(
    @Json(name = "bonusCode")
    val bonusCode: String,
    @Json(name = "qualifyingEvent")
    val qualifyingEvent: String
)
