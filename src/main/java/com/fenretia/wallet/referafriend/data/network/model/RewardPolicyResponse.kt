/*
 * Holds the reward policy of a referral program, with optional lists of rewards and rules.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardPolicyResponse(
    @Json(name = "rewards") val rewards: List<RewardResponse>?,
    @Json(name = "rules") val rules: List<RuleResponse>?,
)
