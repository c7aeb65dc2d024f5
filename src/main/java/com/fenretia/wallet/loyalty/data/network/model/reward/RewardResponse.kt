/*
 * Describes one reward from JSON: an optional name, points as a BigDecimal and an optional nested
 * prerequisite, each null when missing.
 */
package com.fenretia.wallet.loyalty.data.network.model.reward

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RewardResponse(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "points")
    val points: BigDecimal? = null,
    @Json(name = "prerequisite")
    val prerequisite: PrerequisiteResponse? = null
)
