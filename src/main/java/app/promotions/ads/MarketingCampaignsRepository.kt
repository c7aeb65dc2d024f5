/*
 * Loads the user id and attribute map before each flag call, then uses the helper to check a
 * feature and fetch its content only when it is enabled. Banner analytics go to the campaign
 * tracker. Experiment events go back through the helper with freshly loaded user info.
 */
package app.promotions.ads

import app.banner.model.BannerAnalyticsEvent
import app.banner.model.PromotionBanner
import app.banner.model.TestAndTargetBanner
import app.tracking.adobe.AdobeCampaignTracker

open class MarketingCampaignsRepository(
    private val adsInfoRepository: AdsInfoRepository,
    private val marketingCampaignsHelper: MarketingCampaignsHelper,
    private val marketingCampaignsEventInteractor: AdobeCampaignTracker
) {

    // ── Data loading ──────────────────────────────────────────────────────────

    suspend fun loadPromotionBanner(): PromotionBanner? {
        // User info is loaded on every call and is not cached in this class.
        val (userId, attrs) = adsInfoRepository.loadAdsInfo()
        return if (marketingCampaignsHelper.isActivePromotionEnabled(userId, attrs)) {
            marketingCampaignsHelper.getActivePromotion(userId, attrs)
        } else null
    }

    /**
     * Returns an empty list rather than null when the dashboard flag is off.
     */
    open suspend fun loadDashboardBanners(): List<TestAndTargetBanner> {
        val (userId, attrs) = adsInfoRepository.loadAdsInfo()
        return if (marketingCampaignsHelper.isDashboardBannerEnabled(userId, attrs)) {
            marketingCampaignsHelper.getDashboardBanners(userId, attrs)
        } else emptyList()
    }

    private fun trackBannerEvent(
        campaignName: String?,
        experienceName: String?,
        mboxLocation: String?,
        campaignId: Int?,
        eventType: BannerAnalyticsEvent
    ) {
        // Skips tracking when any of the three text fields is null. A null campaignId does not
        // block the event and is sent as 0.
        if (campaignName == null || experienceName == null || mboxLocation == null) return
        marketingCampaignsEventInteractor.trackBannerEvent(eventType, campaignName, experienceName, campaignId ?: 0, mboxLocation)
    }

    fun sendBannerEvent(banner: TestAndTargetBanner, eventType: BannerAnalyticsEvent) {
        trackBannerEvent(banner.campaignName,  banner.experienceName, banner.mboxLocation, banner.campaignId, eventType)
    }

    suspend fun trackExperimentsEvent(eventName: String) {
        val (userId, attrs) = adsInfoRepository.loadAdsInfo()
        marketingCampaignsHelper.trackExperimentEvent(eventName, userId, attrs)
    }
}
