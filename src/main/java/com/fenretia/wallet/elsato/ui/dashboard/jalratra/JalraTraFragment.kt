/*
 * Shows a paged list of match details with a filter switcher, a level header, skeleton
 * placeholders and a footer for error, empty or action states. The presenter drives the screen
 * through the view methods. It stores the current JalraTraConfig and level header setup in the
 * fragment and gets them back on resume, on filter changes, on taps and on every paging load-state
 * change. The adapter and its load-state listener live as long as the fragment. The views they
 * work with are set up in onViewCreated, after the base class has made the binding.
 */
package com.fenretia.wallet.elsato.ui.dashboard.jalratra

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.snowflakes.LevelHeaderConfiguration
import com.fenretia.wallet.elsato.databinding.FragmentJalraTraBinding
import elsato.presenter.PanelView
import app.offers.ElsaToErrorUiModel
import app.filters.ContentSwitcherItem
import app.matches.RetryFooterAdapter
import app.matchdetails.MatchDetailsUiModel
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment as MvpFragment
import calvoro.JalraTraEventListener
import calvoro.JalraTraView
import app.elsato.shared.MatchNavigator
import app.matchdetails.ui.MatchDetailsAdapter
import app.resources6.StringResources as ScreenName
import app.votes.ActionButton
import app.votes.JalraTraConfig
import app.votes.VotesEmptyStateUiModel

class JalraTraFragment :
    MvpFragment<JalraTraView, JalraTraEventListener, FragmentJalraTraBinding>(),
    JalraTraView,
    MatchDetailsAdapter.MatchDetailsClickListener {

    companion object {
        fun newInstance(): JalraTraFragment {
            return JalraTraFragment()
        }
    }

    /**
     * Must be set before openMatchDetails runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var elsaToFlow: MatchNavigator

    /**
     * Created once per fragment instance, so it outlives any single view and keeps the PagingData
     * already submitted.
     */
    private val adapter by lazy { MatchDetailsAdapter(this) }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentJalraTraBinding = FragmentJalraTraBinding::inflate
    override val bindingClass: Class<JalraTraEventListener> = JalraTraEventListener::class.java

    /**
     * Stays null when the parent fragment does not implement PanelView, and clearFilter then does
     * nothing.
     */
    private var parentCallback: PanelView? = null
    private var levelHeaderConfiguration: LevelHeaderConfiguration? = null
    /**
     * Defaults until the presenter calls showJalraTra. Each resume sends the current value back to
     * the presenter.
     */
    private var jalraTraConfig: JalraTraConfig = JalraTraConfig()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentCallback = parentFragment as? PanelView
    }

    override fun onResume() {
        super.onResume()
        presenter.onJalraTraConfigChanged(jalraTraConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps need viewBinding, which exists only after super.onViewCreated.
        resetAppBarElevation()
        setupFilterListener()
        setupRecyclerView()
    }

    private fun resetAppBarElevation() {
        viewBinding.appBar.apply {
            translationZ = 0f
            elevation = 0f
        }
    }

    /**
     * Does nothing if the layout params are not CoordinatorLayout params or the behavior is not an
     * AppBarLayout.Behavior. Otherwise dragging the app bar itself can no longer expand or
     * collapse it.
     */
    private fun disableAppBarDrag() {
        (viewBinding.appBar.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior
            ?.let { (it as? AppBarLayout.Behavior)?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            }) }
    }

    private fun setupRecyclerView() {
        viewBinding.rvPredictions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The footer retry calls retry on the same paging adapter that feeds the list.
            adapter = pagingAdapter.withLoadStateFooter(
                footer = RetryFooterAdapter { pagingAdapter.retry() }
            )
        }

        // The listener is one stored instance, so removing it first keeps a recreated view from
        // registering it twice on the long-lived adapter.
        pagingAdapter.removeLoadStateListener(loadStateListener)
        pagingAdapter.addLoadStateListener(loadStateListener)
    }

    // The filter type and level header are read at each callback, so values stored later by
    // showJalraTra or showLevelHeader are used from then on.
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        presenter.onLoadStateChanged(
            state = loadState.refresh,
            itemCount = pagingAdapter.itemCount,
            filterType = jalraTraConfig.filterType,
            levelHeaderConfiguration = levelHeaderConfiguration
        )
    }

    private fun setupFilterListener() {
        viewBinding.csvFilterPredictions.setItemSelectedListener {
            // Scrolls back to the top before the presenter loads the newly selected filter,
            // passing the config stored at that moment.
            viewBinding.rvPredictions.layoutManager?.scrollToPosition(0)
            presenter.onFilterSelected(it.itemId, jalraTraConfig)
        }
    }

    private val pagingAdapter: MatchDetailsAdapter
        get() = adapter

    fun scrollToTop() {
        // Callers may reach this when no view exists, so it returns without doing anything in that
        // case.
        if (hasBinding()) {
            viewBinding.appBar.setExpanded(true, true)
            viewBinding.rvPredictions.layoutManager?.scrollToPosition(0)
        }
    }

    override fun showErrorState(errorStateUiModel: ElsaToErrorUiModel) {
        viewBinding.footer.imageDescription.apply {
            isVisible = true
            setImage(errorStateUiModel.icon)
            setTitle(errorStateUiModel.title)
        }

        viewBinding.footer.buttonGroup.apply {
            isVisible = true
            setButtonGroupType(
                ButtonConfig.SingleButtonConfig(errorStateUiModel.buttonText) {
                    // The retry passes a copy with shouldShowSkeleton set to false. The stored
                    // jalraTraConfig itself is left unchanged.
                    presenter.onJalraTraConfigChanged(jalraTraConfig.copy(shouldShowSkeleton = false))
                }
            )
        }
    }

    /**
     * Unlike the error state, this leaves the button group as it was.
     */
    override fun showEmptyState(emptyStateModel: VotesEmptyStateUiModel) {
        viewBinding.footer.imageDescription.apply {
            isVisible = true
            setImage(emptyStateModel.icon)
            setTitle(emptyStateModel.title)
            setDescription(emptyStateModel.description)
        }
    }

    override fun openMatchDetails(matchDetailsUrl: String, eventId: String) {
        elsaToFlow.openMatchDetails(
            context = requireContext(),
            matchDetailsUrlTemplate = matchDetailsUrl,
            matchId = eventId,
            title = ScreenName.MY_VOTES
        )
    }

    override fun clearFilter() {
        parentCallback?.onPanelClosed()
    }

    override fun clearPredictions() {
        viewBinding.apply {
            csvFilterPredictions.isVisible = false
            shvPredictionsHeader.isVisible = false
            rvPredictions.isVisible = false
        }
    }

    /**
     * Only stores the config. It is used by later presenter calls and by the load-state listener.
     */
    override fun showJalraTra(jalraTraConfig: JalraTraConfig) {
        this.jalraTraConfig = jalraTraConfig
    }

    /**
     * Only stores the value for load-state callbacks. showLevelHeaderConfiguration is the method
     * that binds a header into the view.
     */
    override fun showLevelHeader(levelHeaderConfiguration: LevelHeaderConfiguration?) {
        this.levelHeaderConfiguration = levelHeaderConfiguration
    }

    override fun showLevelHeaderConfiguration(configuration: LevelHeaderConfiguration) {
        viewBinding.lhvPredictionLevelHeader.bind(configuration)
    }

    override fun onPredictionClick(matchDetailsUiModel: MatchDetailsUiModel) {
        presenter.onMatchDetailsClicked(matchDetailsUiModel, jalraTraConfig)
    }

    override fun showActionButton(actionButton: ActionButton) {
        viewBinding.footer.buttonGroup.apply {
            isVisible = true
            setButtonGroupType(
                ButtonConfig.SingleButtonConfig(actionButton.text) {
                    presenter.onActionButtonClicked(actionButton, jalraTraConfig)
                }
            )
        }
    }

    override fun showFilterItems(filterItems: List<ContentSwitcherItem>) {
        viewBinding.csvFilterPredictions.setItems(filterItems)
    }

    override fun showCalvoRo(calvoRo: PagingData<MatchDetailsUiModel>) {
        // Passing the lifecycle lets the adapter collect the new PagingData while the fragment is
        // alive, replacing whatever it was showing.
        pagingAdapter.submitData(lifecycle, calvoRo)
    }

    /**
     * Hides the error, empty and action footer while a load runs.
     */
    override fun showLoading() = with(viewBinding.footer) {
        imageDescription.isVisible = false
        buttonGroup.isVisible = false
    }

    override fun showProgress() = with(viewBinding) {
        skeletonItem7.isVisible = true
        skeletonItem4.isVisible = true
        skeletonItem5.isVisible = true
        skeletonItem6.isVisible = true
        skeletonItem1.isVisible = true
        skeletonItem2.isVisible = true
        skeletonItem3.isVisible = true
    }

    /**
     * Collapses the app bar without animation, hides both headers and then blocks dragging, so the
     * header cannot be pulled back into view.
     */
    override fun hideActionButton() = with(viewBinding) {
        appBar.setExpanded(false, false)
        shvPredictionsHeader.isVisible = false
        lhvPredictionLevelHeader.isVisible = false
        disableAppBarDrag()
    }

    override fun hideProgress() = with(viewBinding) {
        skeletonItem7.isVisible = false
        skeletonItem4.isVisible = false
        skeletonItem5.isVisible = false
        skeletonItem6.isVisible = false
        skeletonItem1.isVisible = false
        skeletonItem2.isVisible = false
        skeletonItem3.isVisible = false
    }

    /**
     * Shows again the views that clearPredictions hides, along with the level header.
     */
    override fun hideLoading() = with(viewBinding) {
        lhvPredictionLevelHeader.isVisible = true
        shvPredictionsHeader.isVisible = true
        csvFilterPredictions.isVisible = true
        rvPredictions.isVisible = true
    }
}
