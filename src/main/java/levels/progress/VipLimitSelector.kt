/*
 * Picks which target amount from the VIP limits applies to a given loyalty tier.
 */
package levels.progress

import app.enums.LoyaltyTier
import app.vip.levels.LevelsVipLimits
import java.math.BigDecimal

class VipLimitSelector {
    fun getLimitForLevel(vipLevel: LoyaltyTier, vipLimits: LevelsVipLimits): BigDecimal =
        when (vipLevel) {
            // NONE, BRONZEPRO and SILVER share the silver target, while each higher tier reads its
            // own target.
            LoyaltyTier.NONE,
            LoyaltyTier.BRONZEPRO,
            LoyaltyTier.SILVER -> vipLimits.silverTarget
            LoyaltyTier.GOLD -> vipLimits.goldTarget
            LoyaltyTier.DIAMOND -> vipLimits.diamondTarget
            LoyaltyTier.EXCLUSIVE -> vipLimits.exclusiveTarget
        }
}
