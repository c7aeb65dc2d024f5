/*
 * Describes the top-level limits payload, whose keys grouping and results map to requirement and
 * levels. A missing status or grouping defaults to UNKNOWN.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import app.enums2.MatchMode
import app.enums2.ProgressStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UsLimitsResponse(
    @Json(name = "requirementName")
    val requirementName: String?,
    @Json(name = "status")
    val status: ProgressStatus = ProgressStatus.UNKNOWN,
    @Json(name = "grouping")
    val requirement: MatchMode = MatchMode.UNKNOWN,
    @Json(name = "results")
    val levels: List<UsLimitLevelTask>?,
)
