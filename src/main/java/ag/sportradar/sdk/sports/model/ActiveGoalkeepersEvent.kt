/*
 * Describes an event that names the goalkeeper of each of the two teams; either one may be null.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.Event
import ag.sportradar.sdk.core.model.teammodels.Team
import ag.sportradar.sdk.core.model.teammodels.TeamPlayer

interface ActiveGoalkeepersEvent<T : Team<*>, TPL : TeamPlayer<*>> : Event<T> {
    val team1Goalkeeper: TPL?
    val team2Goalkeeper: TPL?
}
