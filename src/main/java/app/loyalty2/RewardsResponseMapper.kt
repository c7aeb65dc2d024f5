/*
 * Converts a network RewardsResponse into Rewards, passing the reward list to RewardListMapper and
 * using zero for any missing point total.
 */
package app.loyalty2

import app.points.LoyaltyState
import app.points.Rewards
import com.fenretia.wallet.loyalty.data.network.model.reward.RewardsResponse
import java.math.BigDecimal

class RewardsResponseMapper(private val mapper: RewardListMapper) {

  fun map(response: RewardsResponse): Rewards {
    return Rewards(
      rewards = mapper.toRewards(response.rewards),
      totalPoints = response.totalPoints ?: BigDecimal.ZERO,
      incentiveStatus = response.incentiveStatus?.uppercase()
        ?.let {
          // The status is uppercased before valueOf, so a lowercase name still matches its
          // constant. An unmatched or null status becomes UNKNOWN instead of throwing.
          try {
            LoyaltyState.valueOf(it)
          } catch (e: IllegalArgumentException) {
            null
          }
        }
        ?: LoyaltyState.UNKNOWN,
      additionalPoints = response.additionalPoints ?: BigDecimal.ZERO
    )
  }
}
