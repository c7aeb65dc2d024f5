/*
 * Shows one team's matches in a paged list, with a presenter deciding what the screen displays.
 * onCreate restores the team id and match URL from saved state or from the fragment arguments.
 * onViewCreated then builds the list and calls presenter.init. The presenter pushes pages through
 * showMatches and switches between the skeleton, error, empty and list views. The adapter's
 * load-state changes go back to the presenter together with the current item count. A match click
 * asks the presenter to open details using the URL it stored earlier through openMatch, and
 * openEvent hands navigation to the injected navigator.
 */
package com.fenretia.wallet.elsato.ui.team.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import activityresult.getRequiredString
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.elsato.databinding.FragmentTeamMatchesBinding
import com.fenretia.wallet.elsato.ui.league.LeagueActivity
import com.fenretia.wallet.elsato.ui.team.matches.adapter.TeamMatchesAdapter
import app.offers.ElsaToErrorUiModel
import javax.inject.Inject
import app.matchdetails.MatchDetailsUiModel
import matches.ItemSpacingDecoration
import app.matches.RetryFooterAdapter
import matchui.MatchListItem
import app.elsato.shared.MatchNavigator
import app.resources6.StringResources
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment as MvpFragment
import elsato.teammatches.TeamMatchesListener
import elsato.teammatches.TeamMatchesView
import app.ui.util.DimensionUtils

class TeamMatchesFragment :
    MvpFragment<TeamMatchesView, TeamMatchesListener, FragmentTeamMatchesBinding>(),
    TeamMatchesView,
    TeamMatchesAdapter.MatchClickListener {

    /**
     * Lazy, so one adapter lives for the whole fragment instance and survives view recreation. The
     * fragment itself receives the match and league clicks.
     */
    private val matchesAdapter: TeamMatchesAdapter by lazy { TeamMatchesAdapter(this) }
    /**
     * The footer's retry re-runs the adapter's failed page load.
     */
    private val loadStateAdapter: RetryFooterAdapter by lazy { RetryFooterAdapter { matchesAdapter.retry() } }

    /**
     * Kept as a single property so the same lambda reference can be removed and added again in
     * setupRecyclerView. A new lambda each time would never match in removeLoadStateListener.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
        presenter.onLoadStateChanged(
            state = combinedLoadStates,
            itemCount = matchesAdapter.itemCount
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTeamMatchesBinding =
        FragmentTeamMatchesBinding::inflate
    override val presenterClass: Class<TeamMatchesListener> = TeamMatchesListener::class.java

    @Inject
    lateinit var elsaToFlow: MatchNavigator

    /**
     * --------------- Restore State Start ------------------
     * This part of the code is responsible for restoring of the state of a fragment
     */

    private lateinit var teamId: String
    /**
     * Stays "" until the presenter calls openMatch, and is restored as "" when absent from saved
     * state.
     */
    private lateinit var matchUrl: String

    companion object {
        /**
         * Creates a new instance of this fragment for the given team
         */
        fun newInstance(teamId: String): TeamMatchesFragment {
            val fragment = TeamMatchesFragment()
            // The key must match the one restoreState reads.
            fragment.arguments = bundleOf(
                "EXTRA_TEAM_ID" to teamId
            )

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onViewCreated, so teamId is set before presenter.init reads it. Reading the
        // lateinit before that would throw.
        restoreState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // Called after setupRecyclerView so the adapter and its load-state listener exist before
        // the presenter delivers data.
        presenter.init(teamId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Uses the same keys as restoreState. After recreation, the saved teamId takes precedence
        // over the arguments.
        outState.putString("EXTRA_TEAM_ID", teamId)
        outState.putString("EXTRA_MATCH_URL", matchUrl)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        teamId = savedInstanceState?.getString("EXTRA_TEAM_ID")
            ?: arguments.getRequiredString("EXTRA_TEAM_ID")

        // A missing saved URL becomes the empty string, not null.
        matchUrl = savedInstanceState?.getString("EXTRA_MATCH_URL") ?: ""
    }

    /**
     * --------------- End ------------------
     */

    private fun setupRecyclerView() {
        with(viewBinding.rvTeamMatches) {
            // The header is a separate, unstored RetryFooterAdapter. Both header and footer retry
            // the same matches adapter.
            adapter = matchesAdapter.withLoadStateHeaderAndFooter(
                header = RetryFooterAdapter { matchesAdapter.retry() },
                footer = loadStateAdapter
            )
            // Spacing is given as 8 dp and converted to pixels for the current screen density.
            addItemDecoration(
                ItemSpacingDecoration(
                    spacing = DimensionUtils.dpToPx(8)
                )
            )

            // Only one load-state listener stays registered across view recreation.
            matchesAdapter.removeLoadStateListener(loadStateListener)
            matchesAdapter.addLoadStateListener(loadStateListener)
        }
    }

    /**
     * --------------- View Implementation Start ------------------
     */

    override fun onLeagueClick(leagueId: String) {
        LeagueActivity
            .startOrResume(
                from = requireActivity(),
                leagueId = leagueId
            )
    }

    override fun onMatchClick(matchDetailsUiModel: MatchDetailsUiModel) {
        // Passes the URL stored by openMatch. Before that call, the base URL is "".
        presenter.openMatchDetails(
            baseUrl = matchUrl,
            matchDetailsUiModel = matchDetailsUiModel
        )
    }

    override fun openMatch(matchUrl: String) {
        // Only records the URL for later clicks and for saved state. No navigation happens here.
        this.matchUrl = matchUrl
    }

    override fun openEvent(url: String, eventId: String) {
        // The URL is passed as a template, with eventId as the match id.
        elsaToFlow.openMatchDetails(
            context = requireContext(),
            matchDetailsUrlTemplate = url,
            matchId = eventId,
            title = StringResources.TEAM_MATCHES
        )
    }

    override fun showProgress() {
        // The skeleton replaces the list, and the error views are hidden.
        viewBinding.skeletonLayout.clSkeletonContainer.visibility = View.VISIBLE
        viewBinding.rvTeamMatches.visibility = View.GONE
        viewBinding.footer.imageDescription.visibility = View.GONE
        viewBinding.footer.buttonGroup.visibility = View.GONE
    }

    override fun hideProgress() {
        // The reverse of showProgress: the list becomes visible again and all placeholders are
        // hidden.
        viewBinding.skeletonLayout.clSkeletonContainer.visibility = View.GONE
        viewBinding.footer.imageDescription.visibility = View.GONE
        viewBinding.footer.buttonGroup.visibility = View.GONE
        viewBinding.rvTeamMatches.visibility = View.VISIBLE
    }

    override fun hideMatchList() {
        viewBinding.rvTeamMatches.visibility = View.GONE
    }

    override fun showMatches(matchPage: PagingData<MatchListItem>) {
        // Passing the lifecycle ties the page collection to this fragment's lifecycle.
        matchesAdapter.submitData(lifecycle, matchPage)
    }

    override fun showErrorState(errorStateUiModel: ElsaToErrorUiModel) {
        // The list's visibility is left as it is. hideMatchList is the separate call that hides
        // it.
        viewBinding.skeletonLayout.clSkeletonContainer.visibility = View.GONE
        viewBinding.footer.imageDescription.visibility = View.VISIBLE
        viewBinding.footer.imageDescription.setImage(errorStateUiModel.icon)
        viewBinding.footer.imageDescription.setTitle(errorStateUiModel.title)
        viewBinding.footer.buttonGroup.visibility = View.VISIBLE
        viewBinding.footer.buttonGroup.setButtonGroupType(
            type = ButtonConfig.SingleButtonConfig(
                buttonText = errorStateUiModel.buttonText,
                listener = {
                    presenter.init(teamId)
                }
            )
        )
    }

    override fun showEmptyState(emptyStateUiModel: ElsaToErrorUiModel) {
        // Unlike showErrorState, this sets a description and leaves the skeleton and button group
        // unchanged.
        viewBinding.footer.imageDescription.visibility = View.VISIBLE
        viewBinding.footer.imageDescription.setImage(emptyStateUiModel.icon)
        viewBinding.footer.imageDescription.setTitle(emptyStateUiModel.title)
        viewBinding.footer.imageDescription.setDescription(emptyStateUiModel.description)
    }

    override fun scrollToPosition(index: Int, offset: Int) {
        with(viewBinding.rvTeamMatches) {
            // Posting waits until the RecyclerView processes its pending work. If the layout
            // manager is not a LinearLayoutManager, the safe cast yields null and nothing scrolls.
            // The offset is in dp, so 16 is converted to pixels.
            post {
                val layoutManager = layoutManager as? LinearLayoutManager
                layoutManager?.scrollToPositionWithOffset(index, DimensionUtils.dpToPx(offset))
            }
        }
    }

    /**
     * --------------- View Implementation End ------------------
     */

}
