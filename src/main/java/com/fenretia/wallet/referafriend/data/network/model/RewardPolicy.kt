/*
 * Holds a reward policy as two optional lists, rewards and rules, each null when its key is
 * missing.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardPolicy(
    @Json(name = "rewards")
    val rewards: List<RewardResponse>?,
    @Json(name = "rules")
    val rules: List<RuleResponse>?
)
