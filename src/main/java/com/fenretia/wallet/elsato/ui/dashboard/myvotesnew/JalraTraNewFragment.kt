/*
 * Shows a paged list of matches in a RecyclerView, framed by static header and footer sections and
 * a retry row, and passes every user action to the presenter. A ConcatAdapter chains the header
 * adapter, the paging adapter with its load-state footer, and the footer adapter. The presenter
 * pushes back header and footer lists, paging data and a VotesResult that the fragment keeps. That
 * state is restored in onViewCreated before the recycler is set up and presenter.init() runs, is
 * handed to the presenter on each resume, and is saved under "key_state".
 */
package com.fenretia.wallet.elsato.ui.dashboard.myvotesnew

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.elsato.databinding.FragmentJalraTraNewBinding
import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.adapter.JalraTraStaticAdapter
import com.fenretia.wallet.elsato.ui.morevotes.MoreVotesActivity
import app.hilt.fragments.FixturesListView
import app.hilt.fragments.JalraTraNewContract
import app.hilt.fragments.HiltBaseFragment
import app.matchdetails.MatchDetailsUiModel
import app.matches.RetryFooterAdapter
import jalratra.JalraTraAdapter
import jalratra.SpacingItemDecoration
import app.elsato.shared.MatchNavigator
import elsato.presenter.PanelView
import app.resources6.StringResources
import app.ui.util.DimensionUtils
import app.ui.state.MessageAction
import app.ui.state.ViewState
import app.ui.state.VotesResult

internal class JalraTraNewFragment :
    HiltBaseFragment<FixturesListView, JalraTraNewContract, FragmentJalraTraNewBinding>(),
    FixturesListView {

    lateinit var elsaToFlow: MatchNavigator

    private var parentCallback: PanelView? = null

    /**
     * Lateinit and first assigned in onViewCreated, so the listener callbacks and onResume read it
     * only after the view has been created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: VotesResult

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentJalraTraNewBinding =
        FragmentJalraTraNewBinding::inflate
    override val presenterClass = JalraTraNewContract::class.java

    /**
     * One instance serves both the header and footer adapters, so filter and message actions from
     * either section reach the presenter the same way, carrying the current state.
     */
    private inner class FilterListener : JalraTraStaticAdapter.ItemListener {

        override fun onMessageButtonClick(messageButton: MessageAction) {
            presenter.showMessageButton(messageButton = messageButton)
        }

        override fun onPredictionFilterSelected(filterId: String) {
            presenter.showFilterChange(
                state = state,
                filterId = filterId,
            )
        }

        override fun onPredictionFilterCleared(filterId: String) {
            presenter.showFilterApplied(
                state = state,
                filterId = filterId,
            )
        }
    }

    private inner class MatchDetailsListener : JalraTraAdapter.MatchListener {

        override fun onFixtureSelected(fixtureId: String, uiModel: MatchDetailsUiModel) {
            presenter.showFixtureDetails(
                fixtureId,
                state,
                uiModel
            )
        }

        override fun onMatchUrlSelected(matchUrl: String, uiModel: MatchDetailsUiModel) {
            presenter.showMatchDetails(matchUrl, uiModel)
        }
    }

    private val filterListener by lazy {
        FilterListener()
    }

    private val matchDetailsListener by lazy {
        MatchDetailsListener()
    }

    private val headerAdapter by lazy {
        JalraTraStaticAdapter(filterListener)
    }

    private val pagingAdapter by lazy {
        JalraTraAdapter(matchDetailsListener)
    }

    private val footerAdapter by lazy {
        JalraTraStaticAdapter(filterListener)
    }

    /**
     * Only the refresh load state is forwarded, together with the paging adapter's current item
     * count; append failures surface in the retry row instead.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        presenter.showLoadState(it.refresh, pagingAdapter.itemCount)
    }

    /**
     * The argument order is the display order: headers, then the paged matches followed by the
     * retry row, then footers. The retry row calls pagingAdapter.retry() to repeat the failed
     * load.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            headerAdapter,
            pagingAdapter.withLoadStateFooter(
                RetryFooterAdapter { pagingAdapter.retry() }
            ),
            footerAdapter
        )
    }

    private fun setupRecycler() {
        requireBinding().recyclerView.run {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
            addItemDecoration(SpacingItemDecoration(DimensionUtils.toPixels(16)))
        }
        // Removing before adding keeps a single registration when setupRecycler runs again for a
        // recreated view, since the lazy paging adapter lives as long as the fragment instance.
        pagingAdapter.removeLoadStateListener(loadStateListener)
        pagingAdapter.addLoadStateListener(loadStateListener)
    }

    companion object {

        fun newInstance(): JalraTraNewFragment {
            return JalraTraNewFragment()
        }
    }

    override fun openFixture(fixtureId: String) {
        MoreVotesActivity.start(requireActivity(), fixtureId)
    }

    override fun setState(state: VotesResult) {
        this.state = state
    }

    override fun showVoteNow() {
        // Does nothing when the fragment has no PanelView parent.
        parentCallback?.onPanelClosed()
    }

    override fun openMatch(matchUrl: String, eventId: String) {
        elsaToFlow.openMatchDetails(
            requireContext(),
            matchUrl,
            eventId,
            StringResources.matchDetails,
        )
    }

    override fun setHeadersAndFooters(headers: List<ViewState>, footers: List<ViewState>) {
        headerAdapter.submitList(headers)
        footerAdapter.submitList(footers)
    }

    override fun submitContent(content: PagingData<ViewState.Match>) {
        // Collection is bound to the fragment lifecycle, and each new submission replaces the
        // previous paging stream.
        pagingAdapter.submitData(lifecycle, content)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves parentCallback null when there is no parent fragment or it is not a
        // PanelView.
        parentCallback = (parentFragment as? PanelView)
    }

    override fun onResume() {
        super.onResume()
        // Sends the current state again each time the fragment returns to the foreground.
        presenter.showState(state)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onViewCreated.
        outState.putParcelable("key_state", state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved bundle or no stored value, state falls back to VotesResult.NotInitialized.
        state = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "key_state", VotesResult::class.java)
        } ?: VotesResult.NotInitialized
        setupRecycler()
        presenter.init()

    }
}
