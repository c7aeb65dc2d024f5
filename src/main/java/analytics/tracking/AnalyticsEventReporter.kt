/*
 * Turns promo analytics inputs into tracker events. Each public method passes its input to one
 * injected mapper. Only a non-null mapping result is forwarded to the shared EventTracker; a null
 * result is dropped and no event is sent. The methods share no state beyond the injected
 * collaborators and need no call order.
 */
package analytics.tracking

import analytics.EventTracker
import promo.analytics.FirebaseMetaDataMapper
import promo.analytics.RentaNexEventMapper
import promo.analytics.PromoItemClickEventMapper
import promo.analytics.PromoItemInteractionEventMapper
import promo.analytics.PromoItemViewEventMapper
import app.sytavan.RentaNexAnalytics
import app.sytavan.RentaNexClickPromoItemEvent
import app.sytavan.RentaNexDetailsAnalytics
import app.sytavan.RentaNexExperiment

class AnalyticsEventReporter(
    private val tracker: EventTracker,
    private val itemClickEventMapper: PromoItemClickEventMapper,
    private val learnMoreClickEventMapper: PromoItemViewEventMapper,
    private val termsAndConditionsLinkClickEventMapper: PromoItemInteractionEventMapper,
    private val loadedEventMapper: FirebaseMetaDataMapper,
    private val detailsActionButtonClickEventMapper: RentaNexEventMapper
) {

    fun trackLoaded(experiment: RentaNexExperiment?) {
        // The experiment may be null; whether anything is tracked then depends only on what
        // mapToFirebaseMetaData returns.
        loadedEventMapper.mapToFirebaseMetaData(experiment)?.let(tracker::trackEvent)
    }

    fun trackItemClick(
        analytics: RentaNexAnalytics,
        clickPromoItemEvent: RentaNexClickPromoItemEvent
    ) {
        itemClickEventMapper.mapToEventData(analytics, clickPromoItemEvent)?.let(tracker::trackEvent)
    }

    fun trackLearnMoreClick(analytics: RentaNexAnalytics) {
        learnMoreClickEventMapper.mapToEventData(analytics)?.let(tracker::trackEvent)
    }

    fun trackTermsAndConditionsLinkClick(analytics: RentaNexAnalytics){
        termsAndConditionsLinkClickEventMapper.mapToEventData(analytics)?.let(tracker::trackEvent)
    }

    /**
     * Unlike the other methods, this one takes the details analytics type instead of the general
     * analytics type.
     */
    fun trackDetailsActionButtonClick(analytics: RentaNexDetailsAnalytics) {
        detailsActionButtonClickEventMapper.mapToEventData(analytics)?.let(tracker::trackEvent)
    }
}
