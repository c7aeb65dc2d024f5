/*
 * Declares the screen contract that a fixtures list presenter drives: vote state and prompts,
 * paged match rows with separate header and footer rows, and navigation to fixtures and matches.
 */
package app.hilt.fragments

import androidx.paging.PagingData
import app.auth3.ProgressErrorView
import app.ui.state.VotesResult
import app.ui.state.ViewState

interface FixturesListView: ProgressErrorView {
    fun setState(state: VotesResult)

    fun showVoteNow()

    fun submitContent(content: PagingData<ViewState.Match>)

    fun setHeadersAndFooters(headers: List<ViewState>, footers: List<ViewState>)

    fun openFixture(fixtureId: String)

    fun openMatch(matchUrl: String, eventId: String)
}
