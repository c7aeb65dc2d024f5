/*
 * Decides whether the promotions widget is shown and which banners it holds, and records banner
 * analytics. init checks the promotions flag, then fetches banners in a second job. If the flag is
 * off, a call fails or the list is empty, the view is hidden. A click records an event, opens the
 * banner URL and then logs a carousel interaction.
 */
package com.fenretia.wallet.promotions.ui.dashboardwidget

import promotionsmodel.BannerEvent
import promotionsmodel.PromoBanner
import promotionsui.PromotionsPresenterContract
import promotionsui.PromotionsView
import transactionsapi.TransactionsSharedApi
import app.promotions.ads.MarketingCampaignsRepository
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade

class PromotionsPresenter(
    presenterFacade: PresenterFacade,
    private val marketingCampaignsRepository: MarketingCampaignsRepository,
    private val transactionsSharedApi: TransactionsSharedApi,
) : BasePresenter<PromotionsView>(presenterFacade), PromotionsPresenterContract {
    override fun init() {
        launchJob {
            // runCatching hides the widget if the flag check throws. The fetch starts its own job,
            // so its failures are handled in loadPromotionsBanners.
            runCatching {
                if (transactionsSharedApi.isPromotionsEnabled()) {
                    loadPromotionsBanners()
                } else {
                    applyOnView { hideView() }
                }
            }.onFailure {
                applyOnView { hideView() }
            }
        }
    }

    override fun onBannerClick(banner: PromoBanner) {
        marketingCampaignsRepository.trackBannerEvent(banner, BannerEvent.BANNER_CLICKED)
        applyOnView { openUrl(banner.url) }
        // Failures of this tracking call are caught and dropped, so they do not affect the click.
        trackCarouselInteraction()
    }

    override fun onBannersScrollEnd() {
        // Reaching the last banner hides the whole widget until a later init shows banners again.
        applyOnView { hideView() }
    }

    override fun onBannerShown(banner: PromoBanner) {
        marketingCampaignsRepository.trackBannerEvent(banner, BannerEvent.BANNER_SHOWN)
    }

    private fun loadPromotionsBanners() {
        launchJob {
            // For example, an empty list from the repository hides the view, while three banners
            // are set and then shown.
            runCatching { marketingCampaignsRepository.getPromotionBanners() }.onSuccess { promoBanner ->
                showBanners(promoBanner)
            }.onFailure {
                applyOnView { hideView() }
            }
        }
    }

    private fun trackCarouselInteraction() {
        launchJob {
            runCatching {
                marketingCampaignsRepository.trackEvent(
                    eventType = "carousel_interaction",
                )
            }
        }
    }

    private fun showBanners(promoBanner: List<PromoBanner>) {
        if (promoBanner.isEmpty()) {
            this@PromotionsPresenter.applyOnView { hideView() }
        } else {
            this@PromotionsPresenter.applyOnView {
                // The list is filled before the view is made visible.
                setBanners(promoBanner)
                showView()
            }
        }
    }
}
