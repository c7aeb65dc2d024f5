/*
 * Groups matches, a match view URL, per-league standings, form indicators and info stat rows into
 * one value.
 */
package app.gallanix

import app.matchdetails.OutcomeIndicator
import app.lorrilio.LorriLioModel

data class GallaNixConfiguration(
    val matches: List<LorriLioModel?>,
    val matchViewUrl: String,
    val teamStandings: List<TeamStandingsUiModel>,
    val formOutcomeIndicatorList: List<OutcomeIndicator>,
    val infoStatsUiModel: List<GallaNixItem>
)
