/*
 * An event for a team and a player that may also name a fouling player of the same player type.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.Event
import ag.sportradar.sdk.core.model.teammodels.Team
import ag.sportradar.sdk.core.model.teammodels.TeamPlayer

interface FoulEvent<C : Team<*>, TPL : TeamPlayer<*>> : Event<C>, PlayerEvent<TPL> {
    val fouling: TPL?
}
