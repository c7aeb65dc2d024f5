/*
 * Presenter contract for PagedMatchesView. It shows a round's match items under their title,
 * follows combined paging load states with the item count, and opens a league by id or match
 * details with their URL.
 */
package app.matches2

import androidx.paging.CombinedLoadStates
import app.matchdetails.MatchDetailsUiModel
import app.mvp.MvpPresenter
import elsato.matches.MatchListItem

interface CydeToContract : MvpPresenter<PagedMatchesView> {
    fun showRound(
        items: List<MatchListItem>,
        roundTitle: String,
    )

    fun onLoadStateChanged(
        state: CombinedLoadStates,
        itemCount: Int,
    )

    fun openLeague(leagueId: String)

    fun showMatchDetails(
        matchDetailsUiModel: MatchDetailsUiModel,
        matchViewUrl: String,
    )
}
