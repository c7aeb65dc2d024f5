/*
 * Declares what the league overview presenter receives: section items with an index, a filter per
 * league, start and retry, on top of the match-results callbacks.
 */
package app.overview

import app.matches.MatchesResultsListener
import app.lorrilio.LeagueSectionUiModel
import app.mvp.MvpPresenter

interface LeagueOverviewContract : MvpPresenter<OverviewView>, MatchesResultsListener {
    fun showItems(items: List<LeagueSectionUiModel>, index: Int)
    fun applyFilter(leagueId: String, activeFilterId: String)
    fun onStart()
    /** The overview's secondary header button. */
    fun onRetry()
}
