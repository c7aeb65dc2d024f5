/*
 * Carries hint data in which every field may be absent or null: an error text, lists of valid
 * types and matches, a primary id and a limit.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Hints(
    @Json(name = "error") val error: String?,
    @Json(name = "validTypes") val validTypes: List<ValidTypes>?,
    @Json(name = "matches") val matches: List<Matches>?,
    @Json(name = "primaryId") val primaryId: PrimaryId?,
    @Json(name = "limit") val limit: Limit?,
)
