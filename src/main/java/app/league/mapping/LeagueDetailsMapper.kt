/*
 * Converts a league details network response into the app's LeagueDetails model, copying the
 * content's id, name and country, and turning each tournament entry into a LeagueTournamentInfo.
 */
package app.league.mapping

import app.league.model.LeagueContent
import app.league.model.LeagueDetails
import app.league.model.LeagueTournamentInfo
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueDetailsResponse

class LeagueDetailsMapper {

    fun map(response: LeagueDetailsResponse) =
        LeagueDetails(
            content = LeagueContent(
                id = response.content.id,
                name = response.content.name,
                country = response.content.country,
            ),
            tournamentInfoList = response.tournamentInfoList.map {
                // One LeagueTournamentInfo is built per response entry, in the same order, so an
                // empty tournament list gives an empty list.
                LeagueTournamentInfo(
                    name = it.name,
                    isActive = it.isActive,
                    tournamentId = it.tournamentId,
                    progress = it.progress,
                    startDate = it.startDate,
                    endDate = it.endDate
                )
            }
        )
}
