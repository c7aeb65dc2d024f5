/*
 * Turns league data into UI models: the league info card state and the tournament rows for a
 * bottom sheet. Both public card mappers look up the first active tournament and the list's first
 * entry. They then pass both to one shared builder, which picks an informative card or one with a
 * progress filter.
 */
package com.fenretia.wallet.elsato.ui.league.mapper

import com.fenretia.wallet.components.snowflakes.leagesinfocard.LeaguesInfoCardView
import com.fenretia.wallet.gui.components.ComponentResources
import app.league.model.LeagueContent
import app.league.model.LeagueDetails
import app.league.model.LeagueTournamentInfo
import league.tournament.ui.LeagueTournamentBottomSheetUiModel

class LeagueDetailsUiMapper {
    /**
     * Picks the card variant. With no active tournament, the card is informative and named after
     * the first tournament. An active tournament with no progress and no dates also gives an
     * informative card, with its own name. Otherwise the card has a filter. For example, an active
     * tournament with progress null, startDate set and endDate null yields LeagueWithFilter with
     * progress 0 and an empty end text.
     */
    private fun buildLeagueInfo(
        content: LeagueContent,
        tournamentInfo: LeagueTournamentInfo?,
        firstLeagueTournamentInfo: LeagueTournamentInfo?
    ): LeaguesInfoCardView.LeagueViewState {
        return if (tournamentInfo == null) {
            buildFirstLeagueInfo(content, firstLeagueTournamentInfo)
        } else {
            if (tournamentInfo.hasNoTournamentDetails()) {
                LeaguesInfoCardView.LeagueViewState.LeagueInformative(
                    leagueName = content.name,
                    leagueCountry = content.country,
                    buttonText = tournamentInfo.name,
                    resId = ComponentResources.drawable.ic_ui_arrow_down
                )
            } else {
                LeaguesInfoCardView.LeagueViewState.LeagueWithFilter(
                    leagueName = content.name,
                    leagueCountry = content.country,
                    progress = tournamentInfo.progress ?: 0,
                    progressStartText = tournamentInfo.startDate.orEmpty(),
                    progressEndText = tournamentInfo.endDate.orEmpty(),
                    buttonText = tournamentInfo.name,
                    resId = ComponentResources.drawable.ic_ui_arrow_down
                )
            }
        }
    }

    /**
     * Used only when no tournament is active. With an empty list there is no first tournament
     * either, so the button text falls back through orEmpty.
     */
    private fun buildFirstLeagueInfo(
        content: LeagueContent,
        firstLeagueTournamentInfo: LeagueTournamentInfo?
    ) = LeaguesInfoCardView.LeagueViewState.LeagueInformative(
        leagueName = content.name,
        leagueCountry = content.country,
        buttonText = firstLeagueTournamentInfo?.name.orEmpty(),
        resId = ComponentResources.drawable.ic_ui_arrow_down
    )

    /**
     * True only when all three fields are null, so any one of them being present is enough for the
     * filter card.
     */
    private fun LeagueTournamentInfo.hasNoTournamentDetails(): Boolean =
        progress == null && startDate == null && endDate == null

    fun mapTournamentInfo(
        content: LeagueContent,
        tournamentInfoList: List<LeagueTournamentInfo>
    ): LeaguesInfoCardView.LeagueViewState {
        // find returns the first active entry, so if several are active, the later ones do not
        // affect the card.
        val tournamentInfo =
            tournamentInfoList.find { it.isActive }
        return buildLeagueInfo(
            content,
            tournamentInfo,
            firstLeagueTournamentInfo = tournamentInfoList.firstOrNull()
        )
    }

    fun mapLeagueDetails(leagueDetails: LeagueDetails): LeaguesInfoCardView.LeagueViewState {
        val tournamentInfo =
            leagueDetails.tournamentInfoList.find { it.isActive }
        return buildLeagueInfo(
            leagueDetails.content,
            tournamentInfo,
            firstLeagueTournamentInfo = leagueDetails.tournamentInfoList.firstOrNull()
        )
    }
    
    /**
     * Builds one row per tournament in list order. isSelected copies isActive, so the number of
     * selected rows equals the number of active tournaments, which need not be one.
     */
    fun mapTournamentInfoList(tournamentInfoList: List<LeagueTournamentInfo>) =
        tournamentInfoList.map { tournament ->
            LeagueTournamentBottomSheetUiModel(
                id = tournament.tournamentId,
                name = tournament.name,
                isSelected = tournament.isActive
            )
        }

    companion object
}
