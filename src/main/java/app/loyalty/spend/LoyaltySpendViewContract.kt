/*
 * Declares the view operations LoyaltySpendPresenter drives, including the reward list, amount or
 * single-option selection, the unavailable, redeem-success and maintenance-error states, and
 * opening support URLs.
 */
package app.loyalty.spend

import app.auth3.ProgressErrorView
import app.rewards.model.PurchaseOptionUiModel
import app.rewards.model.RewardUiModel
import app.rewards.model.SelectAmountUiModel

interface LoyaltySpendViewContract : ProgressErrorView {

    fun showAmountSelector(uiModel: SelectAmountUiModel)

    fun showRewards(rewards: List<RewardUiModel>)

    fun showPurchaseOption(purchaseOption: PurchaseOptionUiModel, rewardImageUrl: String)

    fun openUrl(url: String)

    fun showUnavailable()
    fun showRedeemSuccess()

    fun showError()
}
