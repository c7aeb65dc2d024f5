/*
 * Loads a team's players off the main thread, maps them to list items and sends the outcome to
 * TeamPlayersView as a list, an empty state or an error state. Progress is shown before the
 * request starts.
 */
package elsato.team.injection

import app.auth3.ModelProvider
import app.football.teams.TeamPlayersUiMapper
import app.matches.isSessionError
import chat.ui.model.ChatListItem
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import elsato.TeamsRepository
import elsato.ui.mapper.ElsaToErrorType

class TeamPlayersPresenter(
    presenterFacade: ModelProvider,
    private val teamsRepository: TeamsRepository,
    private val teamPlayersUiMapper: TeamPlayersUiMapper,
    private val errorStateUiMapper: ElsaToErrorStateUiMapper,
) : BasePresenter<TeamPlayersView>(presenterFacade), TeamPlayersActions {

    override fun loadTeamPlayers(teamId: String) {
        applyOnView { showProgress() }
        ioLaunch {
            // A throw from either the repository call or the mapper ends up in onFailure, so
            // handleError covers both.
            runCatching { teamsRepository.getTeamPlayers(teamId) }
                .map { teamPlayersUiMapper.mapTeamPlayers(it) }
                .onSuccess(::renderPlayers)
                .onFailure(::handleError)
        }
    }

    fun handleError(throwable: Throwable) {
        // Session errors go to BasePresenter's own onError, while any other failure shows the
        // TEAM_ERROR state.
        if (throwable.isSessionError()) {
            super.onError(throwable)
        } else {
            applyOnView {
                showErrorState(
                    errorStateUiMapper.toErrorState(ElsaToErrorType.TEAM_ERROR),
                )
            }
        }
    }

    private fun renderPlayers(teamPlayers: List<ChatListItem>) {
        // An empty result shows an empty state built from PLAYERS_EMPTY instead of an empty list.
        if (teamPlayers.isEmpty()) {
            applyOnView {
                showEmptyState(
                    errorStateUiMapper.toErrorState(ElsaToErrorType.PLAYERS_EMPTY),
                )
            }
        } else {
            applyOnView {
                hideProgress()
                showTeamPlayers(teamPlayers)
            }
        }
    }
}
