/*
 * An Event that adds a reason string; out makes the interface covariant in team type T.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.Event
import ag.sportradar.sdk.core.model.teammodels.Team

/**
 * GoalUnderReviewEvent
 */
interface GoalUnderReviewEvent<out T : Team<*>> : Event<T> {
    val reason: String
}
