/*
 * Parses a JSON object into a block state, two required hour counts and an optional time string.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.kyc.model.AccountStatus2 as GamblingBlockState

/**
 * The state field is decoded as AccountStatus2 under a local alias.
 */
@JsonClass(generateAdapter = true)
data class GamblingBlockDeactivateResponse(
    @Json(name = "enabledTime") val enabledTime: String?,
    @Json(name = "state") val state: GamblingBlockState,
    @Json(name = "blockedForHoursLeft") val blockedForHoursLeft: Int,
    @Json(name = "blockedHours") val blockedHours: Int,
)
