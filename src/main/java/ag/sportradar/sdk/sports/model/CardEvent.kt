/*
 * An event for a team that also names a player and carries the Card involved.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.Event
import ag.sportradar.sdk.core.model.teammodels.Team
import ag.sportradar.sdk.core.model.teammodels.TeamPlayer

interface CardEvent<T : Team<*>> : Event<T>, PlayerEvent<TeamPlayer<*>> {
    val card : Card
}
