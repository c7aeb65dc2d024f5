/*
 * Holds the single required boolean read from the JSON field "hasActiveCampaign".
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusCampaignsResponse(
    @Json(name = "hasActiveCampaign")
    val hasActiveCampaign: Boolean
)
