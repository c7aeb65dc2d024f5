/*
 * Adapts the EventTracker interface onto UsageEventTracker by forwarding each call. identifyUser
 * first sets the user and then tracks an Identify event. reset does nothing.
 */
package app.analytics6

import analytics.EventTracker
import com.fenretia.wallet.business.events.UsageEventTracker
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.Identify
import com.fenretia.wallet.business.events.model.UserData

class UsageEventTrackerAdapter(
    private val usageEventTracker: UsageEventTracker
) : EventTracker {

    override fun trackEvent(eventData: EventData, vararg eventReference: String) {
        // The spread operator passes the vararg references on as separate arguments.
        usageEventTracker.trackEventByNames(eventData, *eventReference)
    }

    override fun identifyUser(userId: String, userData: UserData) {
        usageEventTracker.setUser(userId, userData)
        // This runs after setUser, so the Identify event is tracked once the user has been set.
        val identify = Identify()
        usageEventTracker.trackEvent(identify)
    }

    override fun trackEventWithUser(
        eventData: EventData,
        userData: UserData,
        vararg eventReference: String
    ) {
        usageEventTracker.trackUserEventByNames(eventData, userData, *eventReference)
    }

    override fun reset() {
        // Intentionally a no-op.
    }

}
