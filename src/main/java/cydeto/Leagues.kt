/*
 * Bundles one date's league listings, game counts, calendar, configuration switch and polling mode
 * into a single immutable value.
 */
package cydeto

import app.betting.CalendarItem
import app.betting.SwitchState

data class Leagues(
    val date: String,
    val dateToDisplay: String,
    val allGames: Int,
    val liveGames: Int,
    val leaguesPerDay: List<LeaguePerDay>,
    val calendar: List<CalendarItem>,
    val matchViewUrl: String,
    val configurationState: SwitchState,
    val polling: PollingState
)
