/*
 * Reads campaign content from the feature-flag client for one customer and turns it into banner
 * models. Each lookup sends the same customer id and attribute map, so every value is evaluated
 * for the same user. The promotion path yields one banner, or null when a required field is null
 * or blank. The dashboard path yields up to three slot banners that share one set of campaign
 * metadata. Enabled checks and event tracking go through the same client.
 */
package app.promotions.ads

import featureflags.FeatureFlags
import app.banner.model.PromotionBanner
import app.banner.model.TestAndTargetBanner

class MarketingCampaignsHelper(
    private val optimizelyManager: FeatureFlags
) {

    /**
     * The first two constants are feature keys, and the rest are variable names read under them;
     * the metadata names are shared by both keys.
     */
    companion object {

        const val KEY_ACTIVE_PROMOTION = "mobile_active_promotion"
        const val KEY_DASHBOARD_BANNER = "mobile_dashboard_banner"

        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val CTA = "cta"
        const val CTA_URL = "cta_url"
        const val TYPE = "type"
        const val IMAGE_URL = "image_url"
        const val DARK_IMAGE_URL = "dark_image_url"
        const val MBOX_LOCATION = "mbox_location"
        const val CAMPAIGN_NAME = "campaign_name"
        const val EXPERIENCE_NAME = "experience_name"
        const val CAMPAIGN_ID = "campaign_id"
    }

    /**
     * Appends only when both image and url are non-blank. The image is trimmed but the url is
     * passed unchanged, and the metadata may be null.
     */
    private fun addBannerIfValid(
        image: String?,
        url: String?,
        mboxLocation: String?,
        campaignName: String?,
        experienceName: String?,
        campaignId: Int?,
        list: MutableList<TestAndTargetBanner>
    ) {
        if (!image.isNullOrBlank() && !url.isNullOrBlank()) {
            list.add(TestAndTargetBanner(image.trim(), url, campaignName, experienceName, mboxLocation, campaignId))
        }
    }

    // Feature flag checks
    // -------------------------------------------------------------------------

    private fun isFeatureEnabled(featureKey: String, userId: String, attrs: Map<String, Any>): Boolean {
        // featureClient() is called on every use; no client reference is kept.
        return optimizelyManager.featureClient().isFeatureEnabled(featureKey, userId, attrs)
    }

    /**
     * Returns null unless title, description, cta, both image urls, ctaUrl and type are all
     * non-blank. Campaign metadata is optional and may be null. For example, a blank darkImageUrl
     * alone makes the result null.
     */
    fun getActivePromotion(customerId: String, params: Map<String, Any>): PromotionBanner? {
        val client   = optimizelyManager.featureClient()

        // All eleven variables are read before any check, so lookups happen even when an earlier
        // field already decides a null result.
        val cta            = client.getString(KEY_ACTIVE_PROMOTION, CTA, customerId, params)
        val ctaUrl         = client.getString(KEY_ACTIVE_PROMOTION, CTA_URL, customerId, params)
        val description    = client.getString(KEY_ACTIVE_PROMOTION, DESCRIPTION, customerId, params)
        val title          = client.getString(KEY_ACTIVE_PROMOTION, TITLE, customerId, params)
        val imageUrl       = client.getString(KEY_ACTIVE_PROMOTION, IMAGE_URL, customerId, params)
        val darkImageUrl   = client.getString(KEY_ACTIVE_PROMOTION, DARK_IMAGE_URL, customerId, params)
        val type           = client.getString(KEY_ACTIVE_PROMOTION, TYPE, customerId, params)
        val mboxLocation   = client.getString(KEY_ACTIVE_PROMOTION, MBOX_LOCATION, customerId, params)
        val campaignName   = client.getString(KEY_ACTIVE_PROMOTION, CAMPAIGN_NAME, customerId, params)
        val experienceName = client.getString(KEY_ACTIVE_PROMOTION, EXPERIENCE_NAME, customerId, params)
        val campaignId     =  client.getInteger(KEY_ACTIVE_PROMOTION, CAMPAIGN_ID, customerId, params)

        val imagesMissing = imageUrl.isNullOrBlank() || darkImageUrl.isNullOrBlank()
        val accionMissing  = ctaUrl.isNullOrBlank() || type.isNullOrBlank()
        val textMissing   = title.isNullOrBlank() || description.isNullOrBlank() || cta.isNullOrBlank()

        return if (imagesMissing || accionMissing || textMissing) null
        else PromotionBanner(title, description, cta, imageUrl, darkImageUrl, ctaUrl, type, campaignName, experienceName, mboxLocation, campaignId)
    }

    /**
     * Keeps slot order and skips incomplete slots without shifting the rest. For example, with
     * slots 1 and 3 complete and slot 2 missing its url, the list has two banners, slot 1 then
     * slot 3. With no complete slot, the list is empty.
     */
    fun getDashboardBanners(customerId: String, params: Map<String, Any>): List<TestAndTargetBanner> {
        val list = mutableListOf<TestAndTargetBanner>()
        val client = optimizelyManager.featureClient()

        val slot1Image = client.getString(KEY_DASHBOARD_BANNER, "slot1_image", customerId, params)
        val slot1Url = client.getString(KEY_DASHBOARD_BANNER, "slot1_url", customerId, params)
        val slot2Image = client.getString(KEY_DASHBOARD_BANNER, "slot2_image", customerId, params)
        val slot2Url = client.getString(KEY_DASHBOARD_BANNER, "slot2_url", customerId, params)
        val slot3Image = client.getString(KEY_DASHBOARD_BANNER, "slot3_image", customerId, params)
        val slot3Url = client.getString(KEY_DASHBOARD_BANNER, "slot3_url", customerId, params)
        // Campaign metadata is read once and attached to every slot banner, so tracking from any
        // slot reports the same campaign.
        val mboxLocation = client.getString(KEY_DASHBOARD_BANNER, MBOX_LOCATION, customerId, params)
        val campaignName = client.getString(KEY_DASHBOARD_BANNER, CAMPAIGN_NAME, customerId, params)
        val experienceName = client.getString(KEY_DASHBOARD_BANNER, EXPERIENCE_NAME, customerId, params)
        val campaignId = client.getInteger(KEY_DASHBOARD_BANNER, CAMPAIGN_ID, customerId, params)

        addBannerIfValid(slot1Image, slot1Url, mboxLocation, campaignName, experienceName, campaignId, list)
        addBannerIfValid(slot2Image, slot2Url, mboxLocation, campaignName, experienceName, campaignId, list)
        addBannerIfValid(slot3Image, slot3Url, mboxLocation, campaignName, experienceName, campaignId, list)

        return list
    }

    fun isActivePromotionEnabled(customerId: String, params: Map<String, Any>) : Boolean =
        isFeatureEnabled(KEY_ACTIVE_PROMOTION, customerId, params)

    fun isDashboardBannerEnabled(customerId: String, params: Map<String, Any>) : Boolean =
        isFeatureEnabled(KEY_DASHBOARD_BANNER, customerId, params)

    fun trackExperimentEvent(eventName: String, userId: String, params: Map<String, Any>) {
        optimizelyManager.featureClient().trackEvent(eventName, userId, params)
    }
}
