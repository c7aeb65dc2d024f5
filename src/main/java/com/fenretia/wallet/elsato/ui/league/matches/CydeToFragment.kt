/*
 * Shows a league's matches as a paged list. On view creation it wires the paging adapter with
 * retry header and footer, then asks the presenter to open the league whose id came through
 * newInstance. The presenter calls back through the PagedMatchesView methods to toggle the
 * skeleton, list, error and empty views, submit pages, scroll or update items. Adapter clicks and
 * load-state changes flow back to the presenter, and match details open through the injected
 * navigator.
 */
package com.fenretia.wallet.elsato.ui.league.matches

import activityresult.getOptionalString
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.elsato.databinding.FragmentCydeToBinding
import com.fenretia.wallet.elsato.ui.league.matches.adapter.CydeToAdapter
import app.ui.util.DimensionUtils.dpToPx
import app.offers.ElsaToErrorUiModel
import javax.inject.Inject
import app.matches2.HiltBaseFragment
import app.matches2.CydeToContract
import app.matches2.PagedMatchesView
import app.matches.RetryFooterAdapter
import app.resources6.StringResources as MatchDetailsSource
import elsato.matches.MatchListItem
import app.elsato.shared.MatchNavigator

class CydeToFragment : HiltBaseFragment<PagedMatchesView, CydeToContract, FragmentCydeToBinding>(), PagedMatchesView {

    @Inject
    lateinit var elsaToFlow: MatchNavigator

    companion object {
        private const val LEAGUE_ID_EXTRA = "LEAGUE_ID_EXTRA"

        /**
         * Stores the league id in the arguments bundle under LEAGUE_ID_EXTRA, so it is still there
         * when the fragment is recreated.
         */
        fun newInstance(leagueId: String): CydeToFragment {
            return CydeToFragment().apply {
                arguments = bundleOf(
                    LEAGUE_ID_EXTRA to leagueId
                )
            }
        }
    }

    private val leagueId: String by lazy { getOptionalString(arguments, LEAGUE_ID_EXTRA) }

    override val viewBindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentCydeToBinding = FragmentCydeToBinding::inflate

    override val presenterClass: Class<CydeToContract> = CydeToContract::class.java

    /**
     * Created once per fragment instance and reused across view recreations. Round clicks go
     * straight to the presenter, and match clicks pass the details model and the view URL.
     */
    private val adapter by lazy {
        CydeToAdapter(
            onRoundClick = presenter::showRound,
            onMatchClick = { content ->
                presenter.showMatchDetails(
                    matchDetailsUiModel = content.matchDetailsUiModel,
                    matchViewUrl = content.matchViewUrl
                )
            }
        )
    }

    private val loadStateFooter = RetryFooterAdapter { adapter.retry() }

    private val loadStateHeader = RetryFooterAdapter { adapter.retry() }

    /**
     * Kept in a field so the same instance can be removed and added again. It reports each
     * load-state change together with the current item count.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        presenter.onLoadStateChanged(loadState, adapter.itemCount)
    }

    /**
     * Hides the skeleton and shows the error image, the title and a single button whose click
     * reopens the same league.
     */
    override fun showErrorState(
        errorStateUiModel: ElsaToErrorUiModel
    ) {
        viewBinding.progress.clSkeletonContainer.isVisible = false
        viewBinding.emptyState.imageDescription.apply {
            isVisible = true
            setImage(errorStateUiModel.icon)
            setTitle(errorStateUiModel.title)
        }
        viewBinding.emptyState.buttonGroup.apply {
            isVisible = true
            setButtonGroupType(
                ButtonConfig.SingleButtonConfig(errorStateUiModel.buttonText) {
                    presenter.openLeague(leagueId)
                }
            )
        }
    }

    override fun openUrl(url: String, eventId: String) {
        elsaToFlow.openMatchDetails(requireContext(), url, eventId, MatchDetailsSource.LEAGUE_MATCHES)
    }

    override fun onDataReset() {
        viewBinding.rvCydeTo.isVisible = false
    }

    /**
     * Makes the list visible before submitting. submitData is tied to the fragment lifecycle, so
     * the submission is cancelled once that lifecycle is destroyed.
     */
    override fun submitMatches(matches: PagingData<MatchListItem>) {
        viewBinding.rvCydeTo.isVisible = true
        adapter.submitData(lifecycle, matches)
    }

    override fun scrollTo(index: Int, offset: Int) {
        viewBinding.rvCydeTo.apply {
            // Posted so the scroll runs after pending layout. The offset arrives in dp and is
            // converted to pixels, and nothing happens if the layout manager is not a
            // LinearLayoutManager.
            post {
                (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    index,
                    dpToPx(offset)
                )
            }
        }
    }

    override fun insertItems(
        startIndex: Int,
        itemCount: Int,
        items: List<MatchListItem>
    ) {
        // Posted to the list's message queue. The items travel as a change payload for the given
        // index range.
        viewBinding.rvCydeTo.post {
            adapter.notifyItemRangeChanged(startIndex, itemCount, items)
        }
    }

    override fun showProgress() {
        viewBinding.progress.clSkeletonContainer.isVisible = true
        viewBinding.rvCydeTo.isVisible = false
        viewBinding.emptyState.imageDescription.isVisible = false
        viewBinding.emptyState.buttonGroup.isVisible = false
    }

    override fun hideProgress() {
        viewBinding.progress.clSkeletonContainer.isVisible = false
        viewBinding.emptyState.imageDescription.isVisible = false
        viewBinding.emptyState.buttonGroup.isVisible = false
        viewBinding.rvCydeTo.isVisible = true
    }

    /**
     * Sets the image, title and description but leaves the skeleton and the button group as they
     * were.
     */
    override fun showEmptyState(emptyStateUiModel: ElsaToErrorUiModel) {
        viewBinding.emptyState.imageDescription.apply {
            isVisible = true
            setImage(emptyStateUiModel.icon)
            setTitle(emptyStateUiModel.title)
            setDescription(emptyStateUiModel.description)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        presenter.openLeague(leagueId)
    }

    private fun setupRecyclerView() {
        viewBinding.rvCydeTo.apply {
            // The list's adapter is a wrapper that puts the retry header before the paging adapter
            // and the retry footer after it.
            adapter = this@CydeToFragment.adapter.withLoadStateHeaderAndFooter(
                header = loadStateHeader,
                footer = loadStateFooter
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
        }

        // The adapter outlives the view, so the listener is removed first. Without this, a
        // repeated onViewCreated would register it twice.
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)
    }
}
