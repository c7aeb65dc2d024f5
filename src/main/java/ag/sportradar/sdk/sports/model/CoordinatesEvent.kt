/*
 * An event for a team that holds a list of contester coordinates, each typed by that same team
 * type.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.ContesterCoordinate
import ag.sportradar.sdk.core.model.Event
import ag.sportradar.sdk.core.model.teammodels.Team

interface CoordinatesEvent<T : Team<*>> : Event<T> {
    val coordinates: List<ContesterCoordinate<T>>
}
