/*
 * Builds a Reward from its response. The type comes from the name, and the prerequisite is handed
 * to PrerequisiteMapper.
 */
package app.loyalty2

import app.points.Reward
import app.points.RewardType
import com.fenretia.wallet.loyalty.data.network.model.reward.RewardResponse
import java.math.BigDecimal

class RewardMapper(private val prerequisitesMapper: PrerequisiteMapper) {

    fun toReward(response: RewardResponse): Reward {
        // The name is uppercased and matched to a RewardType constant; a null or unmatched name
        // gives UNKNOWN.
        val type = response.name?.uppercase()?.let {
            try {
                enumValueOf<RewardType>(it)
            } catch (e: IllegalArgumentException) {
                RewardType.UNKNOWN
            }
        } ?: RewardType.UNKNOWN
        val points = response.points ?: BigDecimal.ZERO
        // A null prerequisite still yields one with a zero amount.
        val prerequisite = prerequisitesMapper.toPrerequisite(response.prerequisite)

        return Reward(
            type = type,
            points = points,
            prerequisite = prerequisite
        )
    }
}
