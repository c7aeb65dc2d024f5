/*
 * Bundles a list of rewards with total points, a loyalty state and additional points, compared by
 * value across all four properties.
 */
package app.points

import java.math.BigDecimal

class Rewards(
    val rewards: List<Reward>,
    val totalPoints: BigDecimal,
    val incentiveStatus: LoyaltyState,
    val additionalPoints: BigDecimal
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rewards) return false
        // Compares the reward lists element by element in order, using each Reward's equals, so
        // reordered lists are unequal.
        if (rewards != other.rewards) return false
        // Totals of 10 and 10.00 are unequal because BigDecimal equality includes scale.
        if (totalPoints != other.totalPoints) return false
        if (incentiveStatus != other.incentiveStatus) return false
        return additionalPoints == other.additionalPoints
    }

    override fun hashCode(): Int {
        var result = rewards.hashCode()
        result = 31 * result + totalPoints.hashCode()
        result = 31 * result + incentiveStatus.hashCode()
        result = 31 * result + additionalPoints.hashCode()
        return result
    }

    override fun toString(): String {
        return "Rewards(rewards=$rewards, totalPoints=$totalPoints, incentiveStatus=$incentiveStatus, additionalPoints=$additionalPoints)"
    }
}
