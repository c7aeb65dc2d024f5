/*
 * Loads the purchasable reward groups, maps each one against the user's point balance and shows
 * them as a list. A tap on a reward is logged and then routed by item type. Redeemable types open
 * either a single-option screen or a multi-option amount screen, and every other type shows an
 * unavailable message.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty.spend

import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import com.solvibex.skrillpayments.util.logEvent
import com.solvibex.skrillpayments.v2.data.model.loyalty.PurchaseItemType
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.loyalty.mapper.RewardUiMapper
import app.rewards.model.RewardUiModel
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoyaltySpendPointsPresenter(
    tracker: Tracker,
    private val loyaltyRepo: LoyaltyRepository,
    private val rewardUiMapper: RewardUiMapper
) : BasePresenter<SpendPointsView>(tracker), SpendPointsPresenter {

    /**
     * The repository's list is split into single items, each is mapped together with points, and
     * the results are collected back into one list that is delivered on the main thread. On
     * failure the pipeline reaches only handleError. The subscription is registered with
     * addDisposable.
     */
    override fun loadItems(points: Long) {
        tracker.logEvent("lp_purchase_items_shown")
        onView { showLoading() }
        loyaltyRepo.purchaseItemGroups()
            .subscribeOn(Schedulers.io())
            .flatMapPublisher { Flowable.fromIterable(it) }
            .map { promotion -> rewardUiMapper.map(promotion, points) }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rewards ->
                    onView {
                        hideLoading()
                        showRewards(rewards)
                    }
                },
                { handleError(it) }
            ).let { addDisposable(it) }
    }

    override fun onRetry() {
        onView { retry() }
    }

    override fun onRewardClicked(reward: RewardUiModel) {
        val eventBuilder = AnalyticsEvent.Builder()
        eventBuilder.eventName = "lp_purchase_item_tap"
        eventBuilder.rewardId = reward.id
        tracker.track(eventBuilder.build())
        // The when lists every handled PurchaseItemType. Gift cards, crypto and unknown items are
        // never opened.
        when (reward.itemType) {
            PurchaseItemType.BALANCE_CREDIT, PurchaseItemType.MERCHANT_GAMBLING, PurchaseItemType.SWEEPSTAKES, PurchaseItemType.MERCHANT_REGULAR -> openRewardOptions(
                reward
            )
            PurchaseItemType.RC_GIFT_CARDS, PurchaseItemType.CRYPTO_BITCOIN, PurchaseItemType.CRYPTO_ETHEREUM, PurchaseItemType.UNKNOWN -> showUnavailableReward()
        }
    }

    private fun openRewardOptions(reward: RewardUiModel) {
        // A reward with exactly one option skips the amount picker and passes that option with the
        // reward's points. Any other count, including zero, goes to showMultiOption; three
        // options, for example, open the picker.
        if (reward.selectAmount.options.size == 1) {
            onView { showSingleOption(reward.selectAmount.options.first(), reward.points) }
        } else {
            onView { showMultiOption(reward.selectAmount) }
        }
    }

    private fun showUnavailableReward() {
        onView { showUnavailable() }
    }
}
