/*
 * Maps the details screen analytics to an event for a click on the action button. It yields a
 * FirebaseClick when an experiment is present, a WidgetInteraction when only a rollout is, and
 * otherwise null after logging.
 */
package promo.analytics

import analytics.AnalyticsHub
import app.sytavan.RentaNexDetailsAnalytics
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.FirebaseClick
import com.fenretia.wallet.business.events.model.WidgetInteraction

class RentaNexEventMapper(private val tracker: AnalyticsHub) {
    fun mapToEventData(analytics: RentaNexDetailsAnalytics): EventData? {
        val experiment = analytics.experiment
        val rollout = analytics.rollout
        val clickActionButtonEvent = analytics.clickActionButtonEvent

        // The experiment is checked first, so it takes precedence over a rollout that is also
        // present.
        return if (experiment != null) {
            // The experiment's id and name fill the identifier fields, and targetGroup is passed
            // unconverted, unlike the promo mappers, which call toString on it.
            FirebaseClick(
                location = experiment.location,
                experimentId = experiment.id,
                experimentName = experiment.name,
                variant = experiment.targetGroup,
                action = clickActionButtonEvent.action,
                actionDtlType = clickActionButtonEvent.actionDtlType,
                actionDtlSubType = clickActionButtonEvent.actionDtlSubType,
            )
        } else if (rollout != null) {
            // Used only without an experiment. The same clickActionButtonEvent fields are paired
            // with the rollout's source and location.
            WidgetInteraction(
                source = rollout.source,
                location = rollout.location,
                action = clickActionButtonEvent.action,
                actionDtlType = clickActionButtonEvent.actionDtlType,
                actionDtlSubType = clickActionButtonEvent.actionDtlSubType
            )
        } else {
            // With neither present, an IllegalStateException is logged through the hub without
            // being thrown, and null is returned.
            tracker.logger.logError(IllegalStateException("Missing experiment or rollout from the Promo calendar analytics object!"))
            null
        }
    }
}
