/*
 * Builds the analytics event for an interaction with a promo item. The action fields come from the
 * analytics object's learnMore data, with the terms-and-conditions sub-type, and the experiment or
 * rollout chooses the event type.
 */
package promo.analytics

import analytics.AnalyticsHub
import app.sytavan.RentaNexAnalytics
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.FirebaseClick
import com.fenretia.wallet.business.events.model.WidgetInteraction

class PromoItemInteractionEventMapper(private val tracker: AnalyticsHub) {
    fun mapToEventData(analytics: RentaNexAnalytics): EventData? {
        val experiment = analytics.experiment
        val rollout = analytics.rollout
        val learnMore = analytics.learnMore

        // An experiment wins over a rollout when both are set, which gives a FirebaseClick
        // carrying the experiment's identifiers.
        return if (experiment != null) {
            FirebaseClick(
                location = experiment.location,
                experimentId = experiment.experimentId,
                experimentName = experiment.experimentName,
                variant = experiment.targetGroup.toString(),
                action = learnMore.action,
                actionDtlType = learnMore.actionDtlType,
                actionDtlSubType = learnMore.termsAndConditionsActionDtlSubType,
            )
        } else if (rollout != null) {
            // Reached only without an experiment. It uses the same learnMore action fields with
            // the rollout's source and location.
            WidgetInteraction(
                source = rollout.source,
                location = rollout.location,
                action = learnMore.action,
                actionDtlType = learnMore.actionDtlType,
                actionDtlSubType = learnMore.termsAndConditionsActionDtlSubType
            )
        } else {
            // When both are missing, the problem is logged but not thrown, and null is returned so
            // the caller can skip the event.
            tracker.logger.logError(IllegalStateException("Missing experiment or rollout from the Promo calendar analytics object!"))
            null
        }
    }
}
