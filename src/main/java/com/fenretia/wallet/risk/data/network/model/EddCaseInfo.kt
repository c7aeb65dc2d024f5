/*
 * Parses a required case id and day count from JSON, so a missing or null key fails the parse.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EddCaseInfo(
    @Json(name = "caseId") val caseId: String,
    @Json(name = "remainingDays") val remainingDays: Int,
)
