/*
 * Presenter contract for LoyaltySpendViewContract: it starts from the current points and takes
 * not-now, support and reward clicks.
 */
package app.loyalty.spend

import app.mvp.MvpPresenter
import app.rewards.model.RewardUiModel

interface LoyaltySpendContract : MvpPresenter<LoyaltySpendViewContract> {

    fun onInit(currentPoints: Long)

    fun onNotNowClicked()

    fun onSupportClicked()

    fun onRewardSelected(reward: RewardUiModel)
}
