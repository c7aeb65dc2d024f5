/*
 * Maps a season to the sport it belongs to by reading the season's own sport property.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.core.model.Season
import ag.sportradar.sdk.core.model.Sport

/**
 * Selects the sport of a season
 */
internal object BikesOriginalSportSelector : (Season) -> Sport<*, *, *, *, *> {

    override fun invoke(it: Season): Sport<*, *, *, *, *> {
        return it.sport
    }
}
