/*
 * Presents the loyalty spend screen. On init it records the impression, shows progress, loads
 * currencies, then loads purchase item groups and maps each one to a reward model for the view. A
 * selected reward is tracked, then either shown as unavailable or shown either directly or through
 * an amount selector, depending on its purchase options. Loading errors go through onError, which
 * handles maintenance separately.
 */
package app.loyalty.spend

import app.auth3.ModelProvider as PresenterFacade
import app.incentives.ui.PurchaseItemGroupMapper
import app.points.PurchaseCategory
import app.rewards.model.RewardUiModel
import activityresult.CountryCodes
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.loyalty.data.network.error.LoyaltyDataException
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import session.CurrencyRepository
import session.SessionStorage

internal class LoyaltySpendPresenter(
    presenterFacade: PresenterFacade,
    private val loyaltyRepo: LoyaltyRepository,
    private val rewardUiMapper: PurchaseItemGroupMapper,
    private val sessionStorage: SessionStorage,
    private val currencyRepository: CurrencyRepository,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor,
) : BasePresenter<LoyaltySpendViewContract>(presenterFacade), LoyaltySpendContract {

    override fun onSupportClicked() {
        // The support link depends on whether the stored phone number counts as a US territory
        // according to CountryCodes.isUsTerritory.
        if (CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())) {
            applyOnView { openUrl("https://www.wallet.example/en-us/support/#/path/1723125402") }
        } else {
            applyOnView {
                openUrl("https://www.wallet.example/en/support/#/path/1409204072")
            }
        }
    }

    override fun onInit(currentPoints: Long) {
        loyaltyTrackingInteractor.trackPurchaseItemsShown()
        applyOnView { showProgress() }
        // Currencies are fetched first because loadRewards passes them to the mapper, so a
        // currency failure never reaches onError.
        launchCoroutine {
            runCatching {
                currencyRepository.loadCurrencies(false)
            }.onSuccess {
                loadRewards(currentPoints, it)
            }.onFailure {
                // Rewards are still loaded when the currencies are unavailable
                loadRewards(currentPoints, emptyList())
            }
        }
    }

    private fun loadRewards(
        currentPoints: Long,
        currencies: List<Currency>,
    ) {
        // Any exception from fetching or mapping goes to onError. Progress is hidden here on
        // success, and on failure only when onError sees a maintenance error.
        launchCoroutine {
            runCatching {
                loyaltyRepo.getPurchaseItems()
                    .map { purchaseItemGroup ->
                        rewardUiMapper.mapGroup(
                            purchaseItemGroup = purchaseItemGroup,
                            currentPoints = currentPoints,
                            currencies = currencies,
                        )
                    }
            }.onSuccess { rewards ->
                applyOnView {
                    hideProgress()
                    showRewards(rewards)
                }
            }.onFailure {
                onError(it)
            }
        }
    }

    private fun onRewardPicked(
        reward: RewardUiModel,
    ) {
        val amount = reward.selectAmountUiModel
        // With exactly one option, that option is shown with the reward image; zero options or two
        // or more open the amount selector.
        if (amount.purchaseOptions.size == 1) {
            applyOnView {
                showPurchaseOption(
                    purchaseOption = amount.purchaseOptions.first(),
                    rewardImageUrl = reward.imageUrl,
                )
            }
        } else {
            applyOnView { showAmountSelector(amount) }
        }
    }

    private fun handleUnsupportedReward() {
        applyOnView { showUnavailable() }
    }

    override fun onNotNowClicked() {
        // Declining leads to the redeem-success view rather than a plain dismissal.
        applyOnView { showRedeemSuccess() }
    }

    /**
     * Maintenance errors hide progress and show this screen's own error state; every other
     * throwable goes to BasePresenter's handling.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is LoyaltyDataException.Maintenance) {
            applyOnView {
                hideProgress()
                showError()
            }
        } else {
            super.onError(throwable)
        }
    }

    override fun onRewardSelected(reward: RewardUiModel) {
        // Tracking runs before the category check, so taps on unavailable rewards are recorded
        // too.
        loyaltyTrackingInteractor.trackPurchaseItemTap(reward.firstPurchaseOptionId)
        // RC_GIFT_CARDS, UNKNOWN and both crypto categories show the unavailable state, and the
        // other listed categories go on to option selection.
        when (reward.type) {
            PurchaseCategory.RC_GIFT_CARDS,
            PurchaseCategory.UNKNOWN,
            PurchaseCategory.CRYPTO_BITCOIN,
            PurchaseCategory.CRYPTO_ETHEREUM,
            -> handleUnsupportedReward()

            PurchaseCategory.BALANCE_CREDIT,
            PurchaseCategory.MERCHANT_GAMBLING,
            PurchaseCategory.MERCHANT_REGULAR,
            PurchaseCategory.SWEEPSTAKES,
            -> onRewardPicked(reward)
        }
    }
}
