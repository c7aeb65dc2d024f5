/*
 * Chooses how VIP level progress is shown from the progress type stored in the limits, then hands
 * the actual UI model building to LevelProgressUiModelMapper.
 */
package levels.progress

import app.enums.LoyaltyTier
import app.vip.levels.LevelProgressUiModel
import app.vip.levels.LevelsInfo
import app.vip.levels.LevelsVipLimits
import app.vip.levels.ProgressType
import com.fenretia.wallet.levels.ui.levelvip.mapper.LevelProgressUiModelMapper

class LevelProgressMapper(
    private val levelProgressUiModelMapper: LevelProgressUiModelMapper,
) {
    /**
     * The when has no else branch and covers every ProgressType listed here, so a new progress
     * type fails compilation until it is handled.
     */
    fun mapLevelProgress(
        levelsInfo: LevelsInfo,
        levelsVipLimits: LevelsVipLimits,
        nextVipLevel: LoyaltyTier
    ): LevelProgressUiModel =
        when (levelsVipLimits.progressType) {
            // EXCLUDE and RETAIN both read the current level from levelsInfo but call different
            // builders: mapCurrentLevel and mapCurrentLevelProgress.
            ProgressType.EXCLUDE -> levelProgressUiModelMapper.mapCurrentLevel(
                levelsInfo.vipLevel,
                levelsVipLimits
            )
            ProgressType.RETAIN -> levelProgressUiModelMapper.mapCurrentLevelProgress(
                levelsInfo.vipLevel,
                levelsVipLimits
            )
            // Only PROMOTIONAL uses nextVipLevel; every other branch ignores it.
            ProgressType.PROMOTIONAL -> levelProgressUiModelMapper.mapNextLevel(
                nextVipLevel,
                levelsVipLimits
            )
            // VIP_MAX passes the current level to mapLevelReached.
            ProgressType.VIP_MAX -> levelProgressUiModelMapper.mapLevelReached(
                levelsInfo.vipLevel,
                levelsVipLimits
            )
        }
}
