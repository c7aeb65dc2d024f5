/*
 * A sealed row type for a match list, covering league header rows and match rows. Each row's
 * itemId comes from a field of the row.
 */
package matchui

import app.matchdetails.MatchDetailsUiModel
import app.team.TeamMatchKind

sealed class MatchListItem(
    open val itemId: String
) {
    /**
     * itemId is taken from uniqueId, not from leagueId.
     */
    data class LeagueUiModel(
        val leagueId: String,
        val uniqueId: String,
        val leagueCountry: String,
        val leagueName: String,
        val type: TeamMatchKind,
    ) : MatchListItem(uniqueId)


    data class MatchUiModel(
        val matchDetailsUiModel: MatchDetailsUiModel
    ) : MatchListItem(matchDetailsUiModel.eventId)
}
