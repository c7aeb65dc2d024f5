/*
 * Holds the VIP levels limits payload: the sub-level targets, read from the JSON key vipSubLevels
 * into targets, the progress amount, the days left, the currency and the progress type. It also
 * holds two optional date strings, and each of them defaults to null when absent.
 */
package com.fenretia.wallet.levels.data.network.model

import app.vip.levels.ProgressType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class VipLevelsLimitsResponse(
    @Json(name = "vipSubLevels")
    val targets: TargetResponse,

    @Json(name = "progressAmount")
    val progressAmount: BigDecimal,

    @Json(name = "daysLeft")
    val daysLeft: Long,

    @Json(name = "currency")
    val currency: String,

    @Json(name = "progressType")
    val progressType: ProgressType,

    @Json(name = "reachedLevelEndDate")
    val reachedLevelEndDate: String? = null,

    @Json(name = "nextQuarterStartDate")
    val nextQuarterStartDate: String? = null,
)
