/*
 * Converts a referral reward into a list row. The title and description depend on the reward type
 * and, for cash bonuses, on whether the user is the referrer or the referee. Amounts are read from
 * the reward details for the given currency. If any needed amount is missing, the helper returns
 * null and toRewardItem drops the row.
 */
package referral.mapper

import android.content.res.Resources
import app.referral.ReferralState
import app.referral.Reward
import app.referral.RewardType
import app.referral.model.ListItem
import dravavex.getMaxRewardAmount
import dravavex.getNumberOfFriends
import dravavex.getPercentReductionAmount
import dravavex.getSingleRewardAmount
import referral.R

class RewardMapper(
    private val resources: Resources
) {
    /**
     * The description is built before the title, and either one returning null skips the whole
     * row.
     */
    fun toRewardItem(position: Int, role: ReferralState, reward: Reward, currencyId: String): ListItem.Reward? {
        return ListItem.Reward(
            position = position,
            description = buildRewardSubtitle(role, reward, currencyId) ?: return null,
            title = buildRewardTitle(role, reward, currencyId) ?: return null
        )
    }

    /**
     * UNLIMITED_CASH_BONUS needs the single reward amount. PERCENTAGE needs both the percent
     * reduction and the number of friends, and if either is missing the result is null.
     */
    private fun buildRewardTitle(role: ReferralState, reward: Reward, currencyId: String): String? {
        return when (reward.key) {
            RewardType.CASH_BONUS -> buildCashBonusText(reward, role, currencyId)
            RewardType.UNLIMITED_CASH_BONUS -> resources.getString(
                R.string.unlimited_cash_bonus_title,
                reward.details.getSingleRewardAmount(currencyId) ?: return null
            )
            RewardType.PERCENTAGE -> resources.getString(
                R.string.percentage_reward_title,
                reward.details.getPercentReductionAmount() ?: return null,
                reward.details.getNumberOfFriends() ?: return null
            )
        }
    }

    /**
     * Only CASH_BONUS can give null here; the other types use fixed strings.
     */
    private fun buildRewardSubtitle(role: ReferralState, reward: Reward, currencyId: String): String? {
        return when (reward.key) {
            RewardType.CASH_BONUS -> buildCashBonusDescription(reward, role, currencyId)
            RewardType.UNLIMITED_CASH_BONUS -> resources.getString(R.string.unlimited_cash_bonus_description)
            RewardType.PERCENTAGE -> resources.getString(R.string.percentage_reward_description)
        }
    }

    /**
     * Only the referrer's title needs an amount; the referee always gets the fixed referral bonus
     * title.
     */
    private fun buildCashBonusText(reward: Reward, role: ReferralState, currencyId: String): String? {
        return when (role) {
            is ReferralState.Referrer -> resources.getString(
                R.string.cash_bonus_title,
                reward.details.getSingleRewardAmount(currencyId) ?: return null
            )
            is ReferralState.Referee -> resources.getString(R.string.referral_bonus_title)
        }
    }

    /**
     * For a referrer, the description quotes the maximum reward amount. For a referee, the single
     * reward amount itself is the whole description, with no surrounding text.
     */
    private fun buildCashBonusDescription(reward: Reward, role: ReferralState, currencyId: String): String? {
        return when (role) {
            is ReferralState.Referrer -> resources.getString(R.string.cash_bonus_description, reward.details.getMaxRewardAmount(currencyId) ?: return null)
            is ReferralState.Referee -> reward.details.getSingleRewardAmount(currencyId) ?: return null
        }
    }
}
