/*
 * Shows a promotions banner screen only to users who have transactions. init fetches the
 * transaction history, and only a non-empty result triggers the banner fetch; an empty history or
 * any thrown failure shows the error state instead. A non-empty banner list is handed to the view
 * and made visible. Banner impressions and clicks are reported to the marketing campaigns
 * repository, and a click also opens the banner's url and fires a separate experiment event.
 */
package com.solvibex.skrillpayments.v2.ui.promotions

import com.solvibex.skrillpayments.v2.data.model.ads.AdsEventType
import com.solvibex.skrillpayments.v2.data.model.ads.TestAndTargetBanner
import com.fenretia.wallet.base.ui.BasePresenter
import app.promotions.ads.MarketingCampaignsRepository
import com.fenretia.wallet.transactions.domain.repository.TransactionHistoryRepository
import promotions.PromotionsContract
import promotions.PromotionsView
import app.auth3.ModelProvider as PresenterFacade

class PromotionsPresenter(
    presenterFacade: PresenterFacade,
    private var marketingCampaignsRepository: MarketingCampaignsRepository,
    private val transactionHistoryRepository: TransactionHistoryRepository
) : BasePresenter<PromotionsView>(presenterFacade), PromotionsContract {

    override fun init() {
        launchCoroutine {
            runCatching {
                transactionHistoryRepository.getTransactions()
            }.onSuccess {
                // Only load promotions if the user had at least one transaction
                when (it.isNotEmpty()) {
                    true -> loadPromotionsBanners()
                    false -> applyOnView { showError() }
                }
            }.onFailure {
                applyOnView { showError() }
            }
        }
    }

    /**
     * Called only from init's success path, so banners are requested only after the transactions
     * call has returned a non-empty list.
     */
    private fun loadPromotionsBanners() {
        launchCoroutine {
            runCatching {
                marketingCampaignsRepository.getBanners()
            }.onSuccess {
                renderBanners(it)
            }.onFailure {
                applyOnView {
                    showError()
                }
            }
        }
    }

    /**
     * An empty list is handled like a failed fetch, so this presenter never passes an empty list
     * to setBanners.
     */
    private fun renderBanners(banners: List<TestAndTargetBanner>) {
        if (banners.isNotEmpty()) {
            applyOnView {
                setBanners(banners)
                showBannersContent()
            }
        } else {
            applyOnView { showError() }
        }
    }

    /**
     * Called outside any coroutine or runCatching, so an exception thrown by trackBannerEvent
     * reaches the caller.
     */
    override fun onBannerShown(banner: TestAndTargetBanner) {
        marketingCampaignsRepository.trackBannerEvent(banner, AdsEventType.BANNER_SHOWN)
    }

    override fun onBannerClicked(banner: TestAndTargetBanner) {
        marketingCampaignsRepository.trackBannerEvent(banner, AdsEventType.BANNER_CLICKED)
        // The click is tracked before the url is opened, and the experiment event is launched
        // last.
        applyOnView { openBannerUrl(banner.url) }
        trackExperimentsEvent()
    }

    override fun onBannersError() {
        applyOnView { showError() }
    }

    private fun trackExperimentsEvent() {
        launchCoroutine {
            // Failures while tracking are ignored
            runCatching {
                marketingCampaignsRepository.trackEvent(TRACK_EVENT_NAME)
            }
        }
    }

    companion object {
        /**
         * The same name is sent on every banner click.
         */
        private const val TRACK_EVENT_NAME = "carousel_interaction"
    }
}
