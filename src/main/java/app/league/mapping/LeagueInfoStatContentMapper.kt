/*
 * Copies the name and value of one info stat content response into a LeagueInfoStatContent;
 * LeagueOverviewMapper calls it once for each content entry of a stat.
 */
package app.league.mapping

import app.league.model.LeagueInfoStatContent
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueInfoStatContentResponse

class LeagueInfoStatContentMapper {

    fun map(leagueInfoStatContentResponse: LeagueInfoStatContentResponse) =
        LeagueInfoStatContent(
            name = leagueInfoStatContentResponse.name,
            value = leagueInfoStatContentResponse.value
        )
}
