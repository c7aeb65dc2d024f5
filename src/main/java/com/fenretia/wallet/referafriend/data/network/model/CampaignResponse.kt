/*
 * Moshi model of a campaign from the network. Dates and currency stay raw strings, status uses
 * CampaignStatus, and details is an optional string map.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.referral.CampaignStatus

@JsonClass(generateAdapter = true)
data class CampaignResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "status") val status: CampaignStatus,
    @Json(name = "currency") val currency: String,
    @Json(name = "details") val details: Map<String, String>?
)
