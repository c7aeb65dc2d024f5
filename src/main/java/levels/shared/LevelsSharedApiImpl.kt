/*
 * Implements the VIP levels interactor from a levels repository, string resources, a KYC action
 * resolver and a progress mapper. The suspend loaders pass repository data through, sometimes
 * wrapping it. The plain methods turn a member's state into requirement lists, next-tier choices
 * and string resource ids for the UI. The class holds only its injected collaborators, so its
 * methods need no call order.
 */
package levels.shared

import android.content.res.Resources
import androidx.annotation.StringRes
import app.benefits.KycActionResolver
import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import app.enums.LoyaltyTier
import levels.VipLevelsInteractor
import levels.progress.LevelProgressMapper
import app.res2.LevelsPlurals
import app.res2.LoyaltyTiers
import app.res2.ResourceIds
import app.vip.levels.BenefitDescription
import app.vip.levels.KycStatus
import app.vip.levels.LevelProgressUiModel
import app.vip.levels.LevelVIPDescription as LevelVipDescription
import app.vip.levels.LevelsInfo
import app.vip.levels.LevelsVipLimits
import app.vip.levels.ProgressType
import app.vip.levels.Requirement
import app.vip.levels.RequirementAction
import app.vip.levels.VipLevelType

class LevelsSharedApiImpl(
    private val resources: Resources,
    private val levelsRepository: LevelsRepository,
    private val trueLevelRequirementResolver: KycActionResolver,
    private val levelProgressMapper: LevelProgressMapper,
) : VipLevelsInteractor {
    override suspend fun loadVipState(): LevelsVipLimits = levelsRepository.loadLevelsVipLimits()

    private fun createCompletedItem(isCompleted: Boolean): Requirement {
        return Requirement(
            message = resources.getString(ResourceIds.eligibleDepositRequirement),
            isRequirementMet = isCompleted,
        )
    }

    private fun createKycItem(kycStatus: KycStatus): Requirement {
        // Only VERIFIED counts as met; any other status leaves this requirement open.
        return Requirement(
            message = resources.getString(ResourceIds.verificationRequirement),
            isRequirementMet = kycStatus == KycStatus.VERIFIED,
        )
    }

    /**
     * The list always has three items in fixed order: registration, which is always met, then
     * eligible deposit, then verification.
     */
    override fun buildLevelProgressList(levelsInfo: LevelsInfo): List<Requirement> {
        return listOf(
            Requirement(resources.getString(ResourceIds.registrationRequirement), true),
            createCompletedItem(levelsInfo.hasEligibleDeposit),
            createKycItem(levelsInfo.kycStatus),
        )
    }

    // Next VIP level to aim for, unless the progress is already at the top or excluded
    override fun resolveVipLevelAfterProgress(currentVipLevel: LoyaltyTier, progressType: ProgressType): LoyaltyTier {
        return when (progressType) {
            ProgressType.VIP_MAX, ProgressType.EXCLUDE -> currentVipLevel
            else -> {
                // The tier goes up one step, and NONE and BRONZEPRO both go to SILVER. For
                // example, GOLD with ordinary progress gives DIAMOND, and EXCLUSIVE stays
                // EXCLUSIVE.
                when (currentVipLevel) {
                    LoyaltyTier.NONE, LoyaltyTier.BRONZEPRO -> LoyaltyTier.SILVER
                    LoyaltyTier.SILVER -> LoyaltyTier.GOLD
                    LoyaltyTier.GOLD -> LoyaltyTier.DIAMOND
                    LoyaltyTier.DIAMOND -> LoyaltyTier.EXCLUSIVE
                    LoyaltyTier.EXCLUSIVE -> LoyaltyTier.EXCLUSIVE
                }
            }
        }
    }

    override fun resolveKycStep(kycStatus: KycStatus, hasEligibleDeposit: Boolean):
            RequirementAction {
        // The resolver picks the action from the KYC status and the eligible-deposit flag.
        return trueLevelRequirementResolver.resolveAction(kycStatus, hasEligibleDeposit)
    }

    override suspend fun loadVipBenefits(): LevelVipDescription {
        val viewItems = levelsRepository.loadVIPLevelDescription()
        // The loaded description is always tagged with VipLevelType.VIP.
        return LevelVipDescription(
            vipLevel = VipLevelType.VIP,
            description = viewItems,
        )
    }

    override fun findVipLevelLimit(vipLevel: LoyaltyTier, isUsCustomer: Boolean): Int? {
        // Returns a string resource id, or null for NONE. Only SILVER depends on the customer,
        // using a separate US resource when isUsCustomer is true.
        return when (vipLevel) {
            LoyaltyTier.NONE -> null
            LoyaltyTier.BRONZEPRO -> ResourceIds.vipLevelBronzePro
            LoyaltyTier.SILVER -> if (isUsCustomer) ResourceIds.vipLevelSilverUs else ResourceIds.vipLevelSilver
            LoyaltyTier.GOLD -> ResourceIds.vipLevelGold
            LoyaltyTier.DIAMOND -> ResourceIds.vipLevelDiamond
            LoyaltyTier.EXCLUSIVE -> ResourceIds.vipLevelExclusive
        }
    }

    override fun formatRemainingSteps(requiredSteps: Int): String {
        // requiredSteps is both the quantity that chooses the plural form and the format argument,
        // so in English 1 gives the singular text and 3 gives the plural text with 3 inserted.
        return resources.getQuantityString(
            LevelsPlurals.remainingSteps,
            requiredSteps,
            requiredSteps
        )
    }

    override fun buildVipLimitsCard(
        levelsInfo: LevelsInfo,
        levelsVipLimits: LevelsVipLimits,
        nextVipLevel: LoyaltyTier,
    ): LevelProgressUiModel {
        return levelProgressMapper.mapLevelProgress(
            levelsInfo = levelsInfo,
            levelsVipLimits = levelsVipLimits,
            nextVipLevel = nextVipLevel,
        )
    }

    override suspend fun loadLevelsInfo(): LevelsInfo = levelsRepository.loadLevelsInfo()

    override suspend fun loadMemberBenefitList(memberLevel: VipLevelType): List<BenefitDescription> =
        levelsRepository.loadBenefitsForLevel(memberLevel, LoyaltyTier.NONE)

    override fun listVipLevels() = LoyaltyTiers.tiers

    @StringRes
    override fun findBenefitTitleRes(
        memberLevel: VipLevelType,
        vipLevel: LoyaltyTier,
        isUsCustomer: Boolean
    ): Int? {
        // BASE and TRUE have fixed titles; VIP reuses the tier lookup, so the result is null when
        // the tier is NONE.
        return when (memberLevel) {
            VipLevelType.BASE -> ResourceIds.memberLevelBase
            VipLevelType.TRUE -> ResourceIds.memberLevelTrue
            VipLevelType.VIP -> findVipLevelLimit(vipLevel, isUsCustomer)
        }
    }
}
