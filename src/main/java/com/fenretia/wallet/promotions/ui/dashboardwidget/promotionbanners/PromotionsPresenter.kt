/*
 * Drives a banner list view: on init it checks consent, loads dashboard banners from the marketing
 * campaigns repository, and pushes either the banners or an error state to the view. Each view
 * update goes through applyOnView from BasePresenter, and each asynchronous step runs in its own
 * launchCoroutine. Banner callbacks from the view report analytics events to the same repository
 * and may open the banner URL.
 */
package com.fenretia.wallet.promotions.ui.dashboardwidget.promotionbanners

import app.auth3.ModelProvider
import app.banner.BannerListView
import app.banner.BannerView2
import app.banner.model.BannerAnalyticsEvent
import app.banner.model.TestAndTargetBanner
import app.promotions.ads.MarketingCampaignsRepository
import app.transactions.shared.ConsentChecker
import com.fenretia.wallet.base.ui.BasePresenter

class PromotionsPresenter(
    presenterFacade: ModelProvider,
    private val marketingCampaignsRepository: MarketingCampaignsRepository,
    private val transactionsSharedApi: ConsentChecker
) : BasePresenter<BannerListView>(presenterFacade), BannerView2 {

    /**
     * A false consent check, or a throw from it, ends in showError; the banner load runs in a
     * separate coroutine with its own failure handling.
     */
    override fun init() = launchCoroutine {
        try {
            if (transactionsSharedApi.checkEnabled()) loadPromotionsBanners() else applyOnView {
                showError()
            }
        } catch (e: Throwable) {
            applyOnView { showEmptyStateOnView(this) }
        }
    }

    override fun openBannerLink(banner: TestAndTargetBanner) {
        // Only reports BANNER_SHOWN; no view update happens here.
        marketingCampaignsRepository.sendBannerEvent(banner, BannerAnalyticsEvent.BANNER_SHOWN)
    }

    override fun showBanner(banner: TestAndTargetBanner) {
        marketingCampaignsRepository.sendBannerEvent(banner, BannerAnalyticsEvent.BANNER_CLICKED)
        applyOnView { showBannerClickOnView(banner, this) }
        trackExperimentsEvent()
    }

    override fun showEmptyState() {
        applyOnView { showEmptyStateOnRetry(this) }
    }

    private fun showBannerClickOnView(banner: TestAndTargetBanner, view: BannerListView) {
        view.openUrl(url = banner.url)
    }

    private fun showEmptyStateOnRetry(view: BannerListView) {
        view.showError()
    }

    private fun loadPromotionsBanners() = launchCoroutine {
        runCatching {
            marketingCampaignsRepository.loadDashboardBanners()
        }.onSuccess {
            showPromotionBanners(it)
        }.onFailure {
            applyOnView(BannerListView::showError)
        }
    }

    private fun trackExperimentsEvent() = launchCoroutine {
        // The Result is discarded, so a tracking failure never reaches the view.
        runCatching {
            marketingCampaignsRepository.trackExperimentsEvent(CAROUSEL_INTERACTION)
        }
    }

    private fun showPromotionBanners(promoBanner: List<TestAndTargetBanner>) {
        // An empty list ends in showError, the same as a failed load; hideLoading is called only
        // on the non-empty path.
        if (promoBanner.isNotEmpty()) {
            applyOnView {
                showBannersOnView(promoBanner, this)
            }
        } else {
            applyOnView {
                showEmptyStateOnView(this)
            }
        }
    }

    private fun showBannersOnView(
        banners: List<TestAndTargetBanner>,
        view: BannerListView
    ) {
        view.showBanners(banners)
        view.hideLoading()
    }

    private fun showEmptyStateOnView(view: BannerListView) {
        view.showError()
    }

    companion object {
        const val CAROUSEL_INTERACTION = "carousel_interaction"
    }

}
