/*
 * Describes one requirement task, which can hold nested tasks of the same type, forming a tree.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums2.ExposureLevel2
import app.enums2.MatchMode
import app.enums2.ProgressStatus

/**
 * The JSON keys grouping and results map to the properties requirement and tasks. status and
 * requirement default to UNKNOWN when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class UsLimitLevelTask(
    @Json(name = "requirementName") val requirementName: String?,
    @Json(name = "status") val status: ProgressStatus = ProgressStatus.UNKNOWN,
    @Json(name = "grouping") val requirement: MatchMode = MatchMode.UNKNOWN,
    @Json(name = "results") val tasks: List<UsLimitLevelTask>?,
    @Json(name = "targetTags") val targetTags: TargetTags?,
    @Json(name = "targetSeverity") val targetSeverity: ExposureLevel2?,
    @Json(name = "targetName") val targetName: String?,
    @Json(name = "hints") val hint: Hints?
)
