/*
 * Screen contract the team-matches presenter drives: progress and errors come from
 * ProgressErrorView, plus the match list, empty and error states, scrolling, and opening event or
 * match URLs.
 */
package elsato.teammatches

import androidx.paging.PagingData
import app.offers.ElsaToErrorUiModel
import matchui.MatchListItem
import app.auth3.ProgressErrorView

interface TeamMatchesView : ProgressErrorView {
    fun showErrorState(errorStateUiModel: ElsaToErrorUiModel)
    fun showEmptyState(emptyStateUiModel: ElsaToErrorUiModel)
    fun showMatches(matchPage: PagingData<MatchListItem>)
    fun scrollToPosition(index: Int, offset: Int)
    fun hideMatchList()
    fun openEvent(url: String, eventId: String)
    fun openMatch(matchUrl: String)
}
