/*
 * Presenter contract for a team's match list: paging load-state callbacks, loading by team id, and
 * opening match details.
 */
package elsato.teammatches

import androidx.paging.CombinedLoadStates
import app.matchdetails.MatchDetailsUiModel
import app.mvp.MvpPresenter

interface TeamMatchesListener : MvpPresenter<TeamMatchesView> {
    fun onLoadStateChanged(state: CombinedLoadStates, itemCount: Int)
    fun init(teamId: String)
    fun openMatchDetails(baseUrl: String, matchDetailsUiModel: MatchDetailsUiModel)
}
