package app.analytics.events

import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.EventReference
import com.fenretia.wallet.business.events.model.UserData

/**
 * Tracking calls accept any number of event references, including none. Each reference names an
 * earlier event whose property values may fill gaps in the tracked event. userData on setUser
 * defaults to null.
 */
interface UsageEventTracker2 {

    /**
     * Starts a new usage event tracking session.
     */
    fun startSession(sessionId: Long)

    /**
     * Sets the active user information for event tracking.
     */
    fun setUser(userId: String, userData: UserData? = null)

    /**
     * Ends a usage event tracking user session.
     */
    fun endSession()

    /**
     * Tracks an event with selected event references that are used to resolve event properties that would
     * be supposed to exist in the given event from previous event calls.
     */
    fun trackEvent(eventData: EventData, vararg eventReferences: EventReference)

    /**
     * Tracks an event with selected event references that are used to resolve event properties that would
     * be supposed to exist in the given event from previous event calls. The user data is sent along with
     * the event data.
     */
    fun trackEventWithUser(eventData: EventData, userData: UserData, vararg eventReferences: EventReference)
}
