/*
 * Screen operations the games presenter drives: opening a link in a web view, hiding loading, and
 * showing an error, the games or an empty state.
 */
package Xm

import app.auth3.ProgressErrorView
import app.game.GameEmptyStateUiModel as GameEmptyState
import app.game.GameListItem
import app.offers.ElsaToErrorUiModel

interface GamesView : ProgressErrorView {
    fun openWebView(link: String)
    override fun hideLoading()
    fun showError(errorStateUiModel: ElsaToErrorUiModel)
    fun showGames(games: List<GameListItem>)
    fun showEmptyState(gameEmptyStateUiModel: GameEmptyState)
}
