/*
 * Declares event tracking from EventData, optionally with UserData and reference strings, plus
 * identifying a user by id and resetting.
 */
package analytics

import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.UserData

interface EventTracker {
    fun trackEvent(eventData: EventData, vararg eventReference: String)
    fun trackEventWithUser(eventData: EventData, userData: UserData, vararg eventReference: String)
    fun identifyUser(userId: String, userData: UserData)
    fun reset()
}
