/*
 * Maps grouped player lists from the network into TeamPlayers. It keeps each group's type and
 * member order and resolves every member's image through ImageMapper.
 */
package app.elsato.mapping

import app.elsato.mapper.ImageMapper
import app.team.TeamMember
import app.team.TeamPlayers
import com.fenretia.wallet.elsato.data.network.model.team.TeamMemberResponse
import com.fenretia.wallet.elsato.data.network.model.team.TeamPlayersResponse

class TeamPlayersMapper(private val imageResponseMapper: ImageMapper) {
    /**
     * The response image goes through mapImageUrl and is stored as jerseyImageUrl; name and
     * country are copied as received.
     */
    private fun mapMember(teamMemberResponse: TeamMemberResponse): TeamMember {
        return TeamMember(
            name = teamMemberResponse.name,
            country = teamMemberResponse.country,
            jerseyImageUrl = imageResponseMapper.mapImageUrl(teamMemberResponse.image)
        )
    }

    fun map(teamPlayersResponse: List<TeamPlayersResponse>): List<TeamPlayers> {
        return teamPlayersResponse.map { item ->
            TeamPlayers(
                type = item.type,
                teamMembers = item.teamMembers.map { memberResponse ->
                    mapMember(
                        memberResponse
                    )
                }
            )
        }
    }
}
