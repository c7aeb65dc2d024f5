/*
 * Holds an ordered, read-only list of three loyalty tiers: silver, gold, diamond.
 */
package app.res2

import app.enums.LoyaltyTier

object LoyaltyTiers {
    val tiers = listOf(LoyaltyTier.SILVER, LoyaltyTier.GOLD, LoyaltyTier.DIAMOND)
}
