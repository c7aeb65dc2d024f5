/*
 * Forwards the two delete-flow events, the delete action and the delete initiation, unchanged to
 * the injected EventTracker.
 */
package analytics.rennenix

import analytics.EventTracker
import com.fenretia.wallet.business.events.model.RenneNixDeleteAction
import com.fenretia.wallet.business.events.model.RenneNixDeleteInitiated

class RenneNixTracker(
    private val tracker: EventTracker
) {

    fun trackDeleteAction(eventData: RenneNixDeleteAction) {
        tracker.trackEvent(eventData)
    }

    fun trackDeleteInitiated(eventData: RenneNixDeleteInitiated) {
        tracker.trackEvent(eventData)
    }
}
