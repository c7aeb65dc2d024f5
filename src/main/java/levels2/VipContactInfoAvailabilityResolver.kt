/*
 * Ranks loyalty tiers with exclusive over diamond over gold and every other tier at zero, then
 * checks whether a tier meets a required one or is set.
 */
package levels2

import app.enums.LoyaltyTier

class VipContactInfoAvailabilityResolver {

    private val levelRanks by lazy { createLevelRanks() }

    private fun getLevelRank(vipLevel: LoyaltyTier?): Int = vipLevel?.let { levelRanks[it] } ?: 0

    private fun createLevelRanks(): Map<LoyaltyTier, Int> {
        return mapOf(
            LoyaltyTier.EXCLUSIVE to 3,
            LoyaltyTier.DIAMOND to 2,
            LoyaltyTier.GOLD to 1
        )
    }

    /**
     * A required tier missing from the ranks, such as NONE, never passes.
     */
    fun meetsLevel(vipLevel: LoyaltyTier?, requiredVipLevel: LoyaltyTier): Boolean {
        return levelRanks.containsKey(requiredVipLevel) && getLevelRank(vipLevel) >= getLevelRank(requiredVipLevel)
    }

    fun hasVipLevel(vipLevel: LoyaltyTier?): Boolean {
        return vipLevel != null && vipLevel != LoyaltyTier.NONE
    }
}
