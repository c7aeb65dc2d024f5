/*
 * Splits match info into two separate lists: upcoming matches and past ones.
 */
package app.league.model

import app.betting.MatchInfo

data class OverviewMatch(
    val upcoming: List<MatchInfo>,
    val past: List<MatchInfo>
)
