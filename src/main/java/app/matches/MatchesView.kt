/*
 * Operations a matches screen exposes: sharing a match, messages from string resources, showing
 * and highlighting filters, match details and summary, loading and progress indicators, opening
 * URLs, hiding content, navigating back, and showing matches or an empty state.
 */
package app.matches

import androidx.annotation.StringRes
import app.filters.ContentSwitcherItem
import app.matchdetails.MatchDetailsUiModel
import app.lorrilio.LorriLioModel

interface MatchesView {

    fun shareMatch(matchUrl: String, eventId: String)
    fun showMessage(@StringRes text: Int)
    fun showFilters(filters: List<ContentSwitcherItem>)
    fun highlightFilter(activeFilterId: String)
    fun showMatchDetails(matchDetailsUiModel: MatchDetailsUiModel)
    fun showLoading()
    fun hideLoading()
    fun hideProgress()
    fun showMatchSummary(matchDetailsUiModel: MatchDetailsUiModel)
    fun openMatchUrl(matchUrl: String)
    fun hideContent()
    fun navigateBack()
    fun showMatches(lorriLioModels: List<LorriLioModel>)
    fun showEmptyState()
}
