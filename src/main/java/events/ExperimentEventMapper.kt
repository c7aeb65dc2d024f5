/*
 * Turns a merchant analytics model into one click event: experiment data becomes a FirebaseClick,
 * otherwise rollout data becomes a WidgetInteraction, and with neither an error is reported and
 * null returned.
 */
package events

import app.analytics.merchant.MerchantAnalyticsUiModel
import analytics.AnalyticsHub
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.FirebaseClick
import com.fenretia.wallet.business.events.model.WidgetInteraction

class ExperimentEventMapper(private val tracker: AnalyticsHub) {

    fun toEventData(analytics: MerchantAnalyticsUiModel): EventData? {
        // Experiment wins when both are set, because the rollout branch is reached only when
        // experiment is null.
        return analytics.experiment?.let {
            FirebaseClick(
                it.location,
                it.experimentId,
                it.experimentName,
                it.variant,
                it.clickEventAction,
                it.actionType
            )
        } ?: analytics.rollout?.let {
            WidgetInteraction(
                it.location,
                it.source,
                action = it.clickEventAction,
                actionDtlType = it.actionType
            )
        } ?: run {
            // The exception is only reported, not thrown, so callers must handle null.
            tracker.errorReporter.reportError(IllegalStateException("Missing experiment and rollout from the Merchant analytics object!"))
            null
        }
    }
}
