/*
 * Bundles per-level benefit lists, keyed by VIP level type, with the levels info and VIP limits.
 */
package levels3

import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import app.vip.levels.LevelsVipLimits
import app.vip.levels.VipLevelType

data class LevelsDataHolder(
    val levelsBenefits: Map<VipLevelType, List<BenefitDescription>>,
    val levelsInfo: LevelsInfo,
    val levelsVipLimits: LevelsVipLimits
)
