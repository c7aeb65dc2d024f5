/*
 * Builds the event for a merchant redirect click: experiment data becomes a FirebaseClick,
 * otherwise rollout data becomes a WidgetInteraction. Both use the redirect action fields rather
 * than the plain click action, and with neither an error is reported and null returned.
 */
package events

import app.analytics.merchant.MerchantAnalyticsUiModel
import analytics.AnalyticsHub
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.FirebaseClick
import com.fenretia.wallet.business.events.model.WidgetInteraction

class RolloutEventMapper(private val tracker: AnalyticsHub) {

    fun toEventData(analytics: MerchantAnalyticsUiModel): EventData? {
        return analytics.experiment?.let {
            FirebaseClick(
                it.location,
                it.experimentId,
                it.experimentName,
                it.variant,
                it.redirectClickEventAction,
                it.actionType
            )
        } ?: analytics.rollout?.let {
            // Only the rollout branch carries a subtype, passed as actionDtlSubType.
            WidgetInteraction(
                it.location,
                it.source,
                action = it.redirectClickEventAction,
                actionDtlType = it.actionType,
                actionDtlSubType = it.redirectClickEventActionSubtype
            )
        } ?: run {
            tracker.errorReporter.reportError(IllegalStateException("Missing experiment and rollout from the Merchant analytics object!"))
            null
        }
    }
}
