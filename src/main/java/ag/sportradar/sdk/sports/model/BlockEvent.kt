/*
 * Basketball block event that keeps the old blocking name as a deprecated alias, which just
 * returns the blocker property.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.sports.model.basketball.BasketballPlayer
import ag.sportradar.sdk.sports.model.basketball.BasketballTeam

interface BlockEvent : PlayerBlockedEvent<BasketballTeam, BasketballPlayer> {
    @Deprecated("Use blocker property.", ReplaceWith("blocker"))
    val blocking: BasketballPlayer?
        get() = blocker
}
