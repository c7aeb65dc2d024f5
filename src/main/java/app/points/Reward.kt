/*
 * Pairs a reward type with its points and a prerequisite, and compares rewards by all three
 * values.
 */
package app.points

import java.math.BigDecimal

class Reward(val type: RewardType, val points: BigDecimal, val prerequisite: Prerequisite) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reward) return false
        if (type != other.type) return false
        if (points != other.points) return false
        return prerequisite == other.prerequisite
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + points.hashCode()
        // Hashing relies on Prerequisite's own hashCode, so it stays consistent with equals only
        // if that type keeps its two methods in step.
        result = 31 * result + prerequisite.hashCode()
        return result
    }

    override fun toString(): String {
        return "Reward(type=$type, points=$points, prerequisite=$prerequisite)"
    }
}
