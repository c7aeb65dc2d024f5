/*
 * Holds a gambling block status reply read by Moshi: a required state, an optional
 * blockedForHoursLeft that may be null, and a required blockedHours.
 */
package com.fenretia.wallet.risk.data.network.model

import app.kyc.model.AccountStatus2 as AccountStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamblingBlockStatusResponse(
    @Json(name = "state") val state: AccountStatus,
    @Json(name = "blockedForHoursLeft") val blockedForHoursLeft: Int?,
    @Json(name = "blockedHours") val blockedHours: Int
)
