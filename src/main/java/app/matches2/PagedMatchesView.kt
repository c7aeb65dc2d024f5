/*
 * Contract for a paged match list screen: besides progress and error display, it takes paging
 * data, empty and error states, URL opening, scrolling and direct item insertion.
 */
package app.matches2

import androidx.paging.PagingData
import app.auth3.ProgressErrorView
import app.offers.ElsaToErrorUiModel
import elsato.matches.MatchListItem

interface PagedMatchesView : ProgressErrorView {
    fun showEmptyState(emptyStateUiModel: ElsaToErrorUiModel)
    fun showErrorState(errorStateUiModel: ElsaToErrorUiModel)
    fun openUrl(url: String, eventId: String)
    fun onDataReset()
    fun submitMatches(matches: PagingData<MatchListItem>)
    fun scrollTo(index: Int, offset: Int)
    fun insertItems(startIndex: Int, itemCount: Int, items: List<MatchListItem>)
}
