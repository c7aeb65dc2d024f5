/*
 * Turns merchant analytics UI models into tracked events. The two public methods differ only in
 * which mapper builds the event data, and both log under the same event name.
 */
package analytics.clicks

import analytics.EventTracker
import app.analytics.merchant.MerchantAnalyticsUiModel
import events.ExperimentEventMapper
import events.RolloutEventMapper

class ClickEventTracker(
    private val tracker: EventTracker,
    private val clickEventMapper: ExperimentEventMapper,
    private val redirectClickEventMapper: RolloutEventMapper
) {
    companion object {
        private const val EVENT_NAME = "FirebaseClick"
    }

    fun trackClick(analytics: MerchantAnalyticsUiModel) {
        // A null result from the mapper means nothing is tracked for this click.
        clickEventMapper.toEventData(analytics)?.let { data ->
            tracker.trackEvent(data, EVENT_NAME)
        }
    }

    fun trackRedirectClick(analytics: MerchantAnalyticsUiModel) {
        redirectClickEventMapper.toEventData(analytics)?.let { data ->
            tracker.trackEvent(data, EVENT_NAME)
        }
    }
}
