/*
 * Holds a member's level details read from JSON: current level, an optional VIP tier, KYC status
 * and two progress flags. Every property except vipLevel has a default that applies when its key
 * is omitted.
 */
package com.fenretia.wallet.levels.data.network.model

import app.vip.levels.KycStatus as LevelsKycStatus
import app.vip.levels.VipLevelType as MemberLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.LoyaltyTier as VipLevel

@JsonClass(generateAdapter = true)
data class LevelInfoResponse(
    @Json(name = "currentLevel")
    val currentLevel: MemberLevel = MemberLevel.BASE,
    @Json(name = "vipLevel")
    val vipLevel: VipLevel?,
    @Json(name = "kycStatus")
    val kycStatus: LevelsKycStatus = LevelsKycStatus.NOT_VERIFIED,
    @Json(name = "hasEligibleDeposit")
    val hasEligibleDeposit: Boolean = false,
    @Json(name = "hasReachedTrueLevel")
    val hasReachedTrueLevel: Boolean = false
)
