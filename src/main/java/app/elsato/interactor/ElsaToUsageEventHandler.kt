/*
 * Turns a ready match-list result into one usage-tracking call, chosen by the selection action
 * that produced it. The call is fed from the result's event and its league game lists, and an
 * Initialize action tracks nothing.
 */
package app.elsato.interactor

import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import app.matchlist.model.MatchListEvent
import app.matchlist.model.ResultState

class ElsaToUsageEventHandler(
    private val usageEventInteractor: ElsaToUsageEventInteractor,
) {

    fun handleResult(result: ResultState.Ready) {
        when (val event = result.event.selectionAction) {
            is MatchListEvent.Initialize -> {}
            is MatchListEvent.Date -> {
                usageEventInteractor.trackDateGames(result.event.selection.date.orEmpty(), result.leagues.allGames)
            }
            is MatchListEvent.Tab.Live -> {
                usageEventInteractor.trackGamesFilter(true, result.leagues.allGames, result.leagues.liveGames)
            }
            is MatchListEvent.Tab.All -> {
                usageEventInteractor.trackGamesFilter(false, result.leagues.allGames, result.leagues.liveGames)
            }
            is MatchListEvent.SortOrder.Votes -> {
                // The first flag is true only for the odds order and the second is true in both
                // sort cases; e.g. Votes sends (false, true).
                usageEventInteractor.trackDashboardToggle(false, true)
            }
            is MatchListEvent.SortOrder.Odds -> {
                usageEventInteractor.trackDashboardToggle(true, true)
            }
        }
    }
}
