/*
 * Extends ProgressErrorView with calls that show the player list, an error state or an empty
 * state, and both states take an ElsaToErrorUiModel.
 */
package elsato.team.injection

import app.auth3.ProgressErrorView
import app.offers.ElsaToErrorUiModel
import chat.ui.model.ChatListItem

interface TeamPlayersView : ProgressErrorView {
    fun showTeamPlayers(teamPlayers: List<ChatListItem>)
    fun showErrorState(errorStateUiModel: ElsaToErrorUiModel)
    fun showEmptyState(emptyStateUiModel: ElsaToErrorUiModel)
}
