/*
 * Loads the game list into GamesView and handles taps on games. init fetches games on a coroutine
 * and maps them to list items, then either renders them or passes the failure to handleError. A
 * successful load clears the indicators and then shows the list or an empty state. A tap on a
 * tappable game is tracked and then opens its link. Both tracking paths group game titles into
 * upcoming, live and past.
 */
package Xm

import app.auth3.ModelProvider as PresenterFacade
import app.betting.GameCategory
import app.betting.NavigationType
import app.game.GameListItem
import app.game.GameUiModel
import app.games.GameItemMapper
import app.games.HeaderProvider2 as GameEmptyStateUiMapper
import app.matches.isSessionError
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import elsato.ElsaToRepository
import elsato.ui.mapper.ElsaToErrorType

class GamesPresenter(
    presenterFacade: PresenterFacade,
    private val elsaToRepository: ElsaToRepository,
    private val gameAdapterItemUiMapper: GameItemMapper,
    private val gameEmptyStateUiMapper: GameEmptyStateUiMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    private val errorStateUiMapper: ElsaToErrorStateUiMapper,
) : BasePresenter<GamesView>(presenterFacade), GamesPresenterContract {

    /**
     * A skeleton shown here is hidden again in renderGames. On failure, handleError hides progress
     * whatever the flag was, except for session errors.
     */
    override fun init(shouldShowSkeleton: Boolean) {
        if (shouldShowSkeleton) applyOnView { it.showProgress() }
        launchCoroutine {
            runCatching {
                elsaToRepository.getGames()
            }.map { games ->
                gameAdapterItemUiMapper.mapGames(games)
            }.onSuccess { games ->
                renderGames(games, shouldShowSkeleton)
            }.onFailure(::handleError)
        }
    }

    /**
     * Taps on games that are not tappable are dropped, with no tracking and no navigation.
     */
    override fun onGameAction(game: GameUiModel, games: List<GameListItem>) {
        if (game.isTappable) {
            trackGameEvent(game.title, games)
            handleGameAction(game)
        }
    }

    /**
     * Session errors go to the base presenter's onError. Every other failure hides progress and
     * shows the games error state.
     */
    fun handleError(throwable: Throwable) {
        if (throwable.isSessionError()) super.onError(throwable)
        else applyOnView {
            it.hideProgress()
            it.showError(errorStateUiMapper.toErrorState(ElsaToErrorType.GAMES_ERROR))
        }
    }

    // Titles of the content items that belong to the given category.
    private fun namesForCategory(games: List<GameListItem>, category: GameCategory): List<String> =
        games.filterIsInstance<GameListItem.GameContent>()
            .filter { it.type == category }
            .map { it.title }

    private fun showEmptyStateView() {
        gameEmptyStateUiMapper.createHeader().let { gameEmptyState ->
            applyOnView { it.showEmptyState(gameEmptyState) }
        }
    }

    private fun handleGameAction(game: GameUiModel) {
        // Only the session web view type navigates, using redirectLink. UNKNOWN does nothing, so
        // the tap is still tracked but nothing opens.
        when (game.navigationType) {
            NavigationType.NAVIGATE_TO_INTERNAL_WEBVIEW_WITH_SESSION -> applyOnView { it.openWebView(game.redirectLink) }
            NavigationType.UNKNOWN -> {}
        }
    }

    /**
     * For example, init(false) with an empty result never touches progress. It calls hideLoading
     * and then shows the header from the empty-state mapper.
     */
    private fun renderGames(games: List<GameListItem>, shouldShowSkeleton: Boolean) {
        if (shouldShowSkeleton) applyOnView { it.hideProgress() }
        trackGamesLoaded(games)
        applyOnView { it.hideLoading() }
        if (games.isEmpty()) showEmptyStateView()
        else applyOnView { it.showGames(games) }
    }

    private fun trackGameEvent(name: String, games: List<GameListItem>) {
        val upcomingEvents = namesForCategory(games, GameCategory.UPCOMING)
        val liveEvents = namesForCategory(games, GameCategory.LIVE)
        val pastEvents = namesForCategory(games, GameCategory.PAST)
        usageEventInteractor.trackTournamentGames(name, liveEvents, pastEvents, upcomingEvents)
    }

    private fun trackGamesLoaded(games: List<GameListItem>) {
        val upcomingEvents = namesForCategory(games, GameCategory.UPCOMING)
        val liveEvents = namesForCategory(games, GameCategory.LIVE)
        val pastEvents = namesForCategory(games, GameCategory.PAST)
        // The flag records whether any items loaded, so an empty result is still reported, with
        // three empty title lists.
        usageEventInteractor.trackDashboardGameLists(games.isNotEmpty(), upcomingEvents, liveEvents, pastEvents)
    }

}
