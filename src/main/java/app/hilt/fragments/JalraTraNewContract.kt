/*
 * Presenter contract for FixturesListView with an explicit init entry. It receives paging load
 * states with the item count, filter changes and applied filters as a VotesResult plus filter id,
 * fixture or match details with a MatchDetailsUiModel, and a message button action.
 */
package app.hilt.fragments

import androidx.paging.LoadState
import app.matchdetails.MatchDetailsUiModel
import app.mvp.MvpPresenter
import app.ui.state.MessageAction
import app.ui.state.VotesResult

interface JalraTraNewContract: MvpPresenter<FixturesListView> {
    fun showFilterChange(state: VotesResult, filterId: String)
    fun showLoadState(loadState: LoadState, itemsCount: Int)
    fun showFilterApplied(state: VotesResult, filterId: String)
    fun showFixtureDetails(fixtureId: String, state: VotesResult, matchDetailsUiModel: MatchDetailsUiModel)
    fun showMatchDetails(matchUrl: String, matchDetailsUiModel: MatchDetailsUiModel)
    fun showState(state: VotesResult)
    fun init()
    fun showMessageButton(messageButton: MessageAction)
}
