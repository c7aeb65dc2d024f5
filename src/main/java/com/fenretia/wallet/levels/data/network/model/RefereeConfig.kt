/*
 * Referee reward settings from the network, where the amounts default to zero, rewardCurrency may
 * be null and enabled has no default, so parsing requires it.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class RefereeConfig(
    @Json(name = "rewardThreshold") val rewardThreshold: BigDecimal = BigDecimal.ZERO,
    @Json(name = "rewardAmount") val rewardAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "rewardCurrency") val rewardCurrency: String?,
    @Json(name = "enabled") val enabled: Boolean
)
