/*
 * Describes the rewards payload: a list of rewards, point totals as BigDecimal and a status
 * string. The JSON key "incentiveState" is read into incentiveStatus, and each field is null when
 * absent.
 */
package com.fenretia.wallet.loyalty.data.network.model.reward

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RewardsResponse(
    @Json(name = "rewards")
    val rewards: List<RewardResponse>? = null,
    @Json(name = "totalPoints")
    val totalPoints: BigDecimal? = null,
    @Json(name = "incentiveState")
    val incentiveStatus: String? = null,
    @Json(name = "additionalPoints")
    val additionalPoints: BigDecimal? = null
)
