/*
 * Decides whether the promotion banner shows and remembers dismissals. init loads the banner only
 * when the remote flag allows. handleOnSuccess then shows it with the dark-theme flag, unless it
 * is null or its campaign id is already in the data store's set. dismissBanner adds ids to that
 * set, so a dismissed campaign stays hidden on later init calls.
 */
package promotions.banner.presentation

import app.auth3.ModelProvider
import app.banner.model.PromotionBanner
import app.promotions.ads.FeatureAlwaysOn
import app.promotions.ads.MarketingCampaignsRepository
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.promotions.domain.repository.PromotionsDataStore
import session.AvailabilityCheck

class PromotionBannerPresenter(
    presenterFacade: ModelProvider,
    private val promotionsRemoteConfig: FeatureAlwaysOn,
    private val promotionsDataStore: PromotionsDataStore,
    private val marketingCampaignsRepository: MarketingCampaignsRepository,
    private val darkThemeDetector: AvailabilityCheck
) : BasePresenter<PromotionBannerView>(presenterFacade), PromotionBannerActions {

    override fun init() {
        // With the flag off nothing is loaded and the banner is hidden at once.
        if (promotionsRemoteConfig.isAlwaysEnabled()) {
            launchOnIO {
                runCatching { marketingCampaignsRepository.loadPromotionBanner() }
                    .onSuccess { handleOnSuccess(it) }
                    .onFailure { applyOnView { hideBanner() } }
            }
        } else {
            applyOnView { hideBanner() }
        }
    }

    private suspend fun handleOnSuccess(promoBanner: PromotionBanner?) {
        if (promoBanner != null) {
            // A stored campaign id means the banner was dismissed before
            val activeCampaigns = promotionsDataStore.getActiveCampaigns()
            // Ids are stored as strings, so campaignId 12 is matched against "12".
            if (!activeCampaigns.contains(promoBanner.campaignId.toString())) {
                val isDarkThemeEnabled = darkThemeDetector.isAvailable()
                applyOnView { showBanner(promoBanner, isDarkThemeEnabled) }
                return
            }
        }
        applyOnView { hideBanner() }
    }

    override fun openUrl(url: String) {
        // An empty url makes no view call.
        if (url.isNotEmpty()) {
            applyOnView { openLink(url) }
        }
    }

    /**
     * If reading the set throws, nothing is written and hideBanner is not called.
     */
    override fun dismissBanner(campaignId: Int?) {
        launchOnIO {
            runCatching { promotionsDataStore.getActiveCampaigns() }
                .onSuccess { campaigns ->
                    val updatedCampaigns = campaigns.toMutableSet()
                    // A null id writes the set back unchanged but still hides the banner; stored
                    // {"7"} plus id 12 becomes {"7","12"}.
                    if (campaignId != null) {
                        updatedCampaigns.add(campaignId.toString())
                    }
                    promotionsDataStore.setActiveCampaigns(updatedCampaigns)
                    applyOnView { hideBanner() }
                }
        }
    }
}
