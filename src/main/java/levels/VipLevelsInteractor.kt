/*
 * VIP levels operations for a screen: suspend loaders for levels info, member benefits, VIP
 * benefits and VIP state, plus synchronous helpers that resolve tier transitions, KYC steps,
 * progress requirements, benefit titles and limits. buildVipLimitsCard combines the results of
 * loadLevelsInfo and loadVipState with a target tier into one progress UI model.
 */
package levels

import androidx.annotation.StringRes
import app.enums.LoyaltyTier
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

interface VipLevelsInteractor {
    suspend fun loadLevelsInfo(): LevelsInfo
    suspend fun loadMemberBenefitList(memberLevel: VipLevelType): List<BenefitDescription>
    fun listVipLevels(): List<LoyaltyTier>
    fun resolveVipLevelAfterProgress(currentVipLevel: LoyaltyTier, progressType: ProgressType): LoyaltyTier
    suspend fun loadVipBenefits(): LevelVipDescription
    fun resolveKycStep(kycStatus: KycStatus, hasEligibleDeposit: Boolean): RequirementAction
    fun buildLevelProgressList(levelsInfo: LevelsInfo): List<Requirement>
    /**
     * The returned Int is a string resource id and is nullable, so callers must handle the case
     * where no title is found.
     */
    @StringRes
    fun findBenefitTitleRes(
        memberLevel: VipLevelType,
        vipLevel: LoyaltyTier,
        isUsCustomer: Boolean,
    ): Int?
    fun findVipLevelLimit(vipLevel: LoyaltyTier, isUsCustomer: Boolean):Int?
    fun formatRemainingSteps(requiredSteps: Int): String
    suspend fun loadVipState(): LevelsVipLimits
    fun buildVipLimitsCard(
        levelsInfo: LevelsInfo,
        levelsVipLimits: LevelsVipLimits,
        nextVipLevel: LoyaltyTier,
    ): LevelProgressUiModel
}
