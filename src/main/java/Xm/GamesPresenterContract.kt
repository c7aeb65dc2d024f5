/*
 * Presenter calls for the games screen: the initial load with an optional skeleton, and game taps.
 */
package Xm

import app.game.GameListItem
import app.game.GameUiModel
import app.mvp.MvpPresenter

interface GamesPresenterContract : MvpPresenter<GamesView> {
    fun init(shouldShowSkeleton: Boolean)
    fun onGameAction(game: GameUiModel, games: List<GameListItem>)
}
