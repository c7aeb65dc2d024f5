/*
 * Holds an optional category, target name and tags string, all nullable.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generateAdapter flag pairs this class with TargetTagsJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TargetTags(
    @Json(name = "category") val category: String?,
    @Json(name = "targetName") val targetName: String?,
    @Json(name = "tags") val tags: String?
)
