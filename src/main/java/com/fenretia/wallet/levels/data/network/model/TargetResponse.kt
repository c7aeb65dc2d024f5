/*
 * Per-tier target amounts keyed silver, gold, diamond and exclusive; each tier is optional and
 * stays null when absent or null in JSON.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetResponse(
    @Json(name = "silver") val silver: TargetAmountResponse? = null,
    @Json(name = "gold") val gold: TargetAmountResponse? = null,
    @Json(name = "diamond") val diamond: TargetAmountResponse? = null,
    @Json(name = "exclusive") val exclusive: TargetAmountResponse? = null
)
