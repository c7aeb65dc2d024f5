/*
 * Maps a TeamInfoResponse into TeamInfo and passes the jersey through JerseyResponseMapper. A null
 * ranking or a null isoFlagCode is replaced with an empty string, while names are copied
 * unchanged.
 */
package app.elsato.mapping

import app.team.TeamInfo
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.JerseyResponseMapper
import com.fenretia.wallet.elsato.data.network.model.team.TeamInfoResponse

class TeamInfoMapper(
    private val jerseyResponseMapper: JerseyResponseMapper,
) {
    fun map(teamInfoResponse: TeamInfoResponse): TeamInfo {
        return TeamInfo(
            teamName = teamInfoResponse.teamName,
            countryName = teamInfoResponse.countryName,
            ranking = teamInfoResponse.ranking.orEmpty(),
            jersey = jerseyResponseMapper.map(teamInfoResponse.jersey),
            isoFlagCode = teamInfoResponse.isoFlagCode.orEmpty()
        )
    }
}
