/*
 * Loads the players of one team and moves the view through loading, list, empty and error states.
 * It also flips the selection of a run of items of one type. init shows loading, then fetches the
 * players in a coroutine. On success the mapped items go to renderTeamPlayers, and on failure the
 * throwable goes to onError. toggleItemsOfType changes the caller's items in place and reports the
 * changed range back to the view.
 */
package com.fenretia.wallet.elsato.ui.team.players

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import javax.inject.Inject
import state.EmptyStateType
import elsato.TeamsRepository
import app.auth3.ModelProvider as PresenterFacade
import teamplayers.TeamPlayersContract
import elsato.team.injection.TeamPlayersView
import app.football.teams.TeamPlayersUiMapper
import model.TeamPlayerItem
import errors.isNetworkError

internal class TeamPlayersPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val teamsRepository: TeamsRepository,
    private val teamPlayersUiMapper: TeamPlayersUiMapper,
    private val errorStateUiMapper: ElsaToErrorStateUiMapper
) : BasePresenter<TeamPlayersView>(presenterFacade), TeamPlayersContract {

    override fun init(teamId: String) {
        applyOnView { showLoading() }

        launchCoroutine {
            // Only the repository call is inside runCatching. An exception thrown while mapping or
            // rendering in onSuccess propagates instead of reaching onError.
            kotlin.runCatching {
                teamsRepository.getTeamPlayers(teamId)
            }.onSuccess {
                renderTeamPlayers(teamPlayersUiMapper.map(it))
            }.onFailure {
                onError(it)
            }
        }
    }

    private fun renderTeamPlayers(teamPlayers: List<TeamPlayerItem>) {
        // An empty mapped list shows the PLAYERS_EMPTY state instead of an empty list.
        if (teamPlayers.isEmpty()) {
            applyOnView { showEmptyState(errorStateUiMapper.map(EmptyStateType.PLAYERS_EMPTY)) }
        } else {
            applyOnView {
                hideLoading()
                showPlayers(teamPlayers)
            }
        }
    }

    /**
     * The range runs from the first to the last item of the type, including any items of other
     * types between them. For types [A, B, C, B] and B, the start is 1 and the end is 3, so items
     * 1 to 3 are all flipped and the view is told of 3 changes from position 1.
     */
    override fun toggleItemsOfType(items: List<TeamPlayerItem>, type: String) {
        val startPosition = items
            .indexOfFirst { it.type == type }
        val endPosition = items
            .indexOfLast { it.type == type }

        // If no item has the type, both indexes are -1, nothing is flipped and the view is not
        // notified.
        if (startPosition == -1 || endPosition == -1) return

        // The end index is exclusive, hence the +1. subList is a view over items, so flipping
        // isSelected changes the caller's own objects.
        val updatedItems = items.subList(startPosition, endPosition + 1)
        updatedItems.forEach { savedItem ->
            savedItem.isSelected = !savedItem.isSelected
        }
        applyOnView {
            notifyItemsChanged(startPosition, updatedItems.size, updatedItems)
        }
    }

    /**
     * Network errors get the base presenter's handling. Every other error shows the TEAM_ERROR
     * state.
     */
    override fun onError(throwable: Throwable) {
        if (throwable.isNetworkError()) {
            super.onError(throwable)
        } else {
            applyOnView { showErrorState(errorStateUiMapper.map(EmptyStateType.TEAM_ERROR)) }
        }
    }

    companion object
}
