/*
 * Drives the loyalty spend-points screen. init records the screen load, shows loading, fetches
 * currencies and then loads rewards, mapping each one with the caller's points and those
 * currencies. If the currency fetch fails, rewards still load with an empty currency list. Errors
 * from loading rewards go to handleError, which shows a maintenance screen for LOYALTY_MAINTENANCE
 * and passes every other error to the base presenter. Tapping a reward records the tap, then opens
 * its details or the empty state depending on its category.
 */
package com.fenretia.wallet.loyalty.ui.spend

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.currency.repository.model.Currency
import com.fenretia.wallet.shared.utils.StringUtils
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import session.SessionStorage
import ep.RewardCategory
import session.CurrencyRepository
import hp.RewardUiMapper
import ip.Reward
import kq.LoyaltyContract
import kq.LoyaltyView
import app.auth3.ModelProvider as PresenterFacade
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import zs.ApiException2
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
class LoyaltySpendPointsPresenter(
    presenterFacade: PresenterFacade,
    private val loyaltyRepo: LoyaltyRepository,
    private val rewardUiMapper: RewardUiMapper,
    private val sessionStorage: SessionStorage,
    private val currencyRepository: CurrencyRepository,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor
) : BasePresenter<LoyaltyView>(presenterFacade), LoyaltyContract {

    override fun init(points: Long) {
        loyaltyTrackingInteractor.trackScreenLoaded()
        applyToView { showLoading() }
        launchCoroutine {
            runCatching {
                currencyRepository.getCurrencies(false)
            }.onSuccess { currencies ->
                loadRewards(points, currencies)
            }.onFailure {
                // Rewards are still loaded without currencies
                loadRewards(points, emptyList())
            }
        }
    }

    override fun onRetry() {
        applyToView { showRetryState() }
    }

    override fun onHelpClicked() {
        // A null or empty session token selects the first support page, and any other token
        // selects the second.
        if (StringUtils.isNullOrEmpty(sessionStorage.getSessionToken())) {
            applyToView { openUrl("https://www.wallet.example/en-us/support/#/path/1723125402") }
        } else {
            applyToView { openUrl("https://www.wallet.example/en/support/#/path/1409204072") }
        }
    }

    override fun onRewardClicked(reward: Reward) {
        loyaltyTrackingInteractor.trackRewardTapped(reward.id)
        // Only the balance credit, gambling merchant, sweepstakes and regular merchant categories
        // open details, while crypto, gift card and unknown rewards show the empty state.
        when (reward.category) {
            RewardCategory.BALANCE_CREDIT,
            RewardCategory.MERCHANT_GAMBLING,
            RewardCategory.SWEEPSTAKES,
            RewardCategory.MERCHANT_REGULAR -> showReward(reward)
            RewardCategory.CRYPTO_BITCOIN,
            RewardCategory.CRYPTO_ETHEREUM,
            RewardCategory.RC_GIFT_CARDS,
            RewardCategory.UNKNOWN -> showNoRewardsState()
        }
    }

    override fun handleError(throwable: Throwable) {
        // A throwable that is not ApiException2 yields null here and falls through to the base
        // handler.
        val error = (throwable as? ApiException2)?.errorCode
        when (error) {
            AddCardErrorCode.LOYALTY_MAINTENANCE -> applyToView {
                hideLoading()
                showMaintenanceScreen()
            }
            else -> super.handleError(throwable)
        }
    }

    private fun loadRewards(points: Long, currencies: List<Currency>) {
        launchCoroutine {
            // A failure in getRewards or in mapping any single reward fails the whole load, so no
            // partial list is shown.
            runCatching {
                loyaltyRepo.getRewards()
                    .map {
                        rewardUiMapper.toReward(it, points, currencies)
                    }
            }.onSuccess { rewards ->
                applyToView {
                    hideLoading()
                    showRewards(rewards)
                }
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    private fun showReward(reward: Reward) {
        // Exactly one item opens the single-item view titled with the reward, while zero or
        // several items open the full details view.
        if (reward.details.items.size == 1) {
            applyToView { showSingleRewardDetail(reward.details.items.first(), reward.title) }
        } else {
            applyToView { showRewardDetail(reward.details) }
        }
    }

    private fun showNoRewardsState() {
        applyToView {
            showEmptyState()
        }
    }
}
