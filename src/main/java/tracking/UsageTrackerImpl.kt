package tracking

import analytics.EventTracker
import com.fenretia.wallet.business.events.UsageEventTracker
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.UserData

/**
 * Business events go to the usage-event tracker, their references given by name.
 */
class UsageTrackerImpl(private val usageEventTracker: UsageEventTracker) : EventTracker {

    override fun trackEvent(eventData: EventData, vararg eventReference: String) =
        usageEventTracker.trackEventByNames(eventData, *eventReference)

    override fun trackEventWithUser(eventData: EventData, userData: UserData, vararg eventReference: String) =
        usageEventTracker.trackUserEventByNames(eventData, userData, *eventReference)

    override fun identifyUser(userId: String, userData: UserData) = usageEventTracker.setUser(userId, userData)

    /** A reset ends the session; the tracker starts a new one. */
    override fun reset() = usageEventTracker.endSession()
}
