/*
 * Flattens teams into one chat list: each team adds a header carrying its type, followed by one
 * item per member, in input order.
 */
package app.football.teams

import app.team.TeamPlayers
import chat.ui.model.ChatListItem

class TeamPlayersUiMapper {

    /**
     * Only name, country and jersey image URL are copied from each member.
     */
    private fun mapPlayers(teamPlayers: TeamPlayers): List<ChatListItem.Item> {
        return teamPlayers.teamMembers
            .map {
                ChatListItem.Item(
                    name = it.name,
                    country = it.country,
                    jerseyImageUrl = it.jerseyImageUrl
                )
            }
    }

    fun mapTeamPlayers(teamPlayers: List<TeamPlayers>): List<ChatListItem> {
        val result: MutableList<ChatListItem> = mutableListOf()
        teamPlayers.forEach {
            result.add(
                ChatListItem.Header(
                    it.type
                )
            )
            result.addAll(mapPlayers(it))
        }

        return result
    }
}
