/*
 * Declares an Event for team type T that also carries a cancellation reason string.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.Event
import ag.sportradar.sdk.core.model.teammodels.Team

/**
 * GoalCancelledEvent
 */
interface GoalCancelledEvent<T : Team<*>> : Event<T> {
    val reason: String
}
