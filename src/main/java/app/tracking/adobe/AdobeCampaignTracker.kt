/*
 * Forwards banner analytics to an EventTracker. A banner event type and campaign details become
 * AdobeMetaData when a banner is shown and AdobeClicks when it is clicked. trackBannerEvent is the
 * public entry point and passes its arguments under new names to the private sendBannerEvent,
 * which picks the event model.
 */
package app.tracking.adobe

import analytics.EventTracker
import app.banner.model.BannerAnalyticsEvent
import com.fenretia.wallet.business.events.model.AdobeClicks
import com.fenretia.wallet.business.events.model.AdobeMetaData

class AdobeCampaignTracker(
    private val usageTracker: EventTracker,
) {
    /**
     * The numeric campaign id is converted to a string, so 42 becomes "42", because the event
     * models receive it as a string.
     */
    fun trackBannerEvent(eventType: BannerAnalyticsEvent, campaignName: String,
                         experienceName: String, campaignId: Int, mboxLocation: String) =
        sendBannerEvent(
            bannerAnalyticsEvent = eventType,
            adobeCampaignValue = campaignName,
            adobeExperience = experienceName,
            adobeActivityId = campaignId.toString(),
            location = mboxLocation)

    private fun sendBannerEvent(bannerAnalyticsEvent: BannerAnalyticsEvent, adobeCampaignValue: String,
                                adobeExperience: String, adobeActivityId: String, location: String) =
        when (bannerAnalyticsEvent) {
            // Both branches fill the same four fields, with the location as mboxName, and differ
            // only in the event class sent.
            BannerAnalyticsEvent.BANNER_SHOWN -> {
                usageTracker.trackEvent(
                    AdobeMetaData(
                        mboxName = location,
                        campaignName = adobeCampaignValue,
                        experienceName = adobeExperience,
                        campaignId = adobeActivityId
                    )
                )
            }
            BannerAnalyticsEvent.BANNER_CLICKED -> {
                usageTracker.trackEvent(
                    AdobeClicks(
                        mboxName = location,
                        campaignName = adobeCampaignValue,
                        experienceName = adobeExperience,
                        campaignId = adobeActivityId
                    )
                )
            }
        }
}
