/*
 * An Event for team T and a PlayerEvent for TPL, whose extra goalkeeper, of that same player type,
 * may be null.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.Event
import ag.sportradar.sdk.core.model.teammodels.Team
import ag.sportradar.sdk.core.model.teammodels.TeamPlayer

/**
 * GoalkeeperSaveEvent
 */
interface GoalkeeperSaveEvent<T : Team<*>, TPL : TeamPlayer<*>> : Event<T>, PlayerEvent<TPL> {
    val goalkeeper : TPL?
}
