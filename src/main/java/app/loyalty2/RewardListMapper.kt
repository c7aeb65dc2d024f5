/*
 * Maps each reward response through RewardMapper; a null list gives an empty list.
 */
package app.loyalty2

import app.points.Reward
import com.fenretia.wallet.loyalty.data.network.model.reward.RewardResponse

class RewardListMapper(private val rewardMapper: RewardMapper) {

    fun toRewards(rewards: List<RewardResponse>?): List<Reward> {
        return rewards?.map { rewardMapper.toReward(it) } ?: emptyList()
    }
}
