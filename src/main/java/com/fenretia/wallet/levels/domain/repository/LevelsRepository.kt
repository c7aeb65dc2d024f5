/*
 * Fetches VIP level data from the levels API and passes each response through one of the injected
 * mappers before returning it. Level info is the only result kept: each successful loadLevelsInfo
 * call overwrites a companion-level cache shared by all instances, which tests can read or preset
 * through levelsInfo. Benefit lookups reuse loadLevelDescriptions, optionally filtered by a
 * lowercase level name.
 */
package com.fenretia.wallet.levels.domain.repository

import androidx.annotation.VisibleForTesting
import app.enums.LoyaltyTier
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import app.vip.levels.LevelsVipLimits
import app.vip.levels.VipLevelType
import com.fenretia.wallet.levels.data.network.mapper.LevelsInfoMapper
import com.fenretia.wallet.levels.data.network.model.LevelDescriptionResponse
import com.fenretia.wallet.levels.data.network.model.ReceivedNotificationRequest
import levels.api.LevelsApi
import levels2.LevelBenefitsMapper
import levels2.VipLevelsLimitsMapper

class LevelsRepository(
    private val levelsService: LevelsApi,
    private val levelsInfoMapper: LevelsInfoMapper,
    private val levelsVipLimitMapper: VipLevelsLimitsMapper,
    private val levelsDescriptionMapper: LevelBenefitsMapper,
) {

    suspend fun loadLevelsInfo(): LevelsInfo {
        val levelInfoResponse = levelsService.getLevelInfo()
        val levelsInfo = levelsInfoMapper.toLevelInfo(levelInfoResponse)
        // This runs only after the request and the mapping succeed, so a failure leaves the
        // previously cached value in place.
        cachedLevelsInfo = levelsInfo
        return levelsInfo
    }

    suspend fun confirmReceivedNotification(notificationId: String) {
        levelsService.markNotificationReceived(notificationId = notificationId, ReceivedNotificationRequest()).body()
    }

    suspend fun loadLevelsVipLimits(): LevelsVipLimits {
        val loyaltyLimits = levelsService.getVipLevelsLimits()
        return levelsVipLimitMapper.toVipLevelsLimits(loyaltyLimits)
    }

    suspend fun loadVIPLevelDescription(): List<String> {
        val benefitDescription = loadLevelDescriptions()
        return levelsDescriptionMapper.getBenefitNames(benefitDescription)
    }

    suspend fun loadLevelDescriptions(memberLevel: String? = null): List<LevelDescriptionResponse> =
        levelsService.getBenefitsTranslationKeys(memberLevel)

    suspend fun loadBenefitsForLevel(
        memberLevel: VipLevelType,
        vipLevel: LoyaltyTier,
    ): List<BenefitDescription> {
        // The enum constant's name is lowercased for the request, so a constant named ABC is sent
        // as abc.
        val benefits = loadLevelDescriptions(memberLevel.name.lowercase())
        val mappedBenefits = levelsDescriptionMapper.mapLevelBenefits(
            benefits,
            vipLevel
        )
        // If the mapped result has no entry for this level, an empty list is returned instead of
        // null or an exception.
        return mappedBenefits.getOrDefault(memberLevel, emptyList())
    }

    companion object {
        /**
         * Because it lives in the companion, one value is shared by every repository instance for
         * the life of the process.
         */
        private var cachedLevelsInfo: LevelsInfo? = null

        @VisibleForTesting
        var levelsInfo: LevelsInfo?
            get() = cachedLevelsInfo
            set(value) {
                cachedLevelsInfo = value
            }
    }
}
