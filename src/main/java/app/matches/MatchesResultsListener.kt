/*
 * Callbacks for delivering filtered match results, opening a match with its URL, and signalling
 * that loading finished.
 */
package app.matches

import app.filters.ContentSwitcherItem
import app.matchdetails.MatchDetailsUiModel
import app.lorrilio.LorriLioModel

interface MatchesResultsListener {
    fun showFilteredMatches(filter: ContentSwitcherItem, items: List<LorriLioModel>)
    fun openMatch(matchDetailsUiModel: MatchDetailsUiModel, matchUrl: String)
    fun onDataLoaded()
}
