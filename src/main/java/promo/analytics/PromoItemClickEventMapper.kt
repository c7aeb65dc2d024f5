/*
 * Builds the analytics event for a click on a promo item. The branch is chosen by what the
 * analytics object carries, and the click event supplies the action fields in either branch.
 */
package promo.analytics

import analytics.AnalyticsHub
import app.sytavan.RentaNexAnalytics
import app.sytavan.RentaNexClickPromoItemEvent
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.FirebaseClick
import com.fenretia.wallet.business.events.model.WidgetInteraction

class PromoItemClickEventMapper(private val tracker: AnalyticsHub) {
    fun mapToEventData(
        analytics: RentaNexAnalytics,
        clickPromoItemEvent: RentaNexClickPromoItemEvent
    ): EventData? {
        val experiment = analytics.experiment
        val rollout = analytics.rollout

        // An experiment takes precedence, so if both experiment and rollout are present, a
        // FirebaseClick with the experiment's identifiers and target group is produced and the
        // rollout is ignored.
        return if (experiment != null) {
            FirebaseClick(
                location = experiment.location,
                experimentId = experiment.experimentId,
                experimentName = experiment.experimentName,
                variant = experiment.targetGroup.toString(),
                action = clickPromoItemEvent.action,
                actionDtlType = clickPromoItemEvent.actionDtlType,
                actionDtlSubType = clickPromoItemEvent.actionDtlSubType,
            )
        } else if (rollout != null) {
            // This is used only when there is no experiment. The rollout's source and location
            // replace the experiment fields.
            WidgetInteraction(
                source = rollout.source,
                location = rollout.location,
                action = clickPromoItemEvent.action,
                actionDtlType = clickPromoItemEvent.actionDtlType,
                actionDtlSubType = clickPromoItemEvent.actionDtlSubType
            )
        } else {
            // With neither an experiment nor a rollout, an IllegalStateException is logged through
            // the hub's logger rather than thrown, and the caller receives null.
            tracker.logger.logError(IllegalStateException("Missing experiment or rollout from the Promo calendar analytics object!"))
            null
        }
    }
}
