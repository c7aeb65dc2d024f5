/*
 * Shows a league overview screen whose content is driven entirely by a presenter of type
 * LeagueOverviewContract, which calls the OverviewView methods here to show or hide the header
 * cards, filter switcher, section and statistics lists, and the error and empty states. In
 * onViewCreated the fragment reads the league id and match url, then wires the retry button and
 * both RecyclerViews. onStart and onResume then hand control to the presenter. Three values stored
 * by presenter calls are fed back to it later: lorriLioModels on filter selection, matchUrl on
 * match card clicks, and activeFilterId on resume and on error retry. A host context that
 * implements Callback is told when the presenter reports an empty state.
 */
package com.fenretia.wallet.elsato.ui.league.overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.components.card.CardWithContainerView
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.elsato.databinding.FragmentLeagueOverviewBinding
import com.fenretia.wallet.elsato.ui.league.overview.adapter.SectionsAdapter
import statistics.DetailsAdapter
import app.filters.ContentSwitcherItem
import app.matchdetails.MatchDetailsListItemView
import app.matchdetails.MatchDetailsUiModel
import app.lorrilio.LeagueSectionUiModel
import app.lorrilio.LorriLioModel
import app.lorrilio.StatisticUiModel
import app.offers.ElsaToErrorUiModel
import app.overview.BaseOverviewFragment
import app.overview.LeagueOverviewContract
import app.overview.OverviewView
import app.resources6.StringResources
import app.elsato.shared.MatchNavigator
import activityresult.getRequiredString

class LeagueOverviewFragment : BaseOverviewFragment<OverviewView, LeagueOverviewContract, FragmentLeagueOverviewBinding>(),
    OverviewView {

    /**
     * These keys serve both the fragment arguments and the saved instance state, so readArguments
     * can look up the same names in either bundle.
     */
    companion object {
        private const val EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID"
        private const val EXTRA_MATCH_URL = "EXTRA_MATCH_URL"

        /**
         * Only the league id goes into the arguments, so after a fresh creation matchUrl starts
         * empty until openMatchUrl or saved state sets it.
         */
        fun newInstance(leaguesId: String): LeagueOverviewFragment {
            return LeagueOverviewFragment().apply {
                arguments = bundleOf(EXTRA_LEAGUE_ID to leaguesId)
            }
        }
    }

    /**
     * This is lateinit and is not assigned in this class, so it must be set from outside before
     * shareMatch runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var elsaToFlow: MatchNavigator

    /**
     * This is assigned in readArguments during onViewCreated and then read by onResume,
     * onSaveInstanceState and onErrorButtonClick.
     */
    private lateinit var leagueId: String
    /**
     * This stays null when the attached context does not implement Callback, and showEmptyState
     * then does nothing.
     */
    private var listener: Callback? = null
    /**
     * This is the last list passed to showMatches, and it is empty until then; each filter
     * selection hands it back to the presenter.
     */
    private var lorriLioModels: List<LorriLioModel> = emptyList()
    private var matchUrl: String = ""
    private var activeFilterId: String = ""

    /**
     * Both adapters are built on first access, which is normally setupRecyclerViews, and the same
     * instance is kept for the fragment's lifetime.
     */
    private val statisticsAdapter: DetailsAdapter by lazy { createStatisticsAdapter() }
    private val sectionsAdapter: SectionsAdapter by lazy { createSectionsAdapter() }

    override val inflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentLeagueOverviewBinding = FragmentLeagueOverviewBinding::inflate

    override val presenterClass = LeagueOverviewContract::class.java

    override fun showLoading() {
        binding.secondaryHeader.cwcvMatchOne.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.secondaryHeader.root.visibility = View.GONE
    }

    /**
     * This only stores the list and updates no view; the presenter gets it back through
     * onFilterSelected.
     */
    override fun showMatches(lorriLioModels: List<LorriLioModel>) {
        this.lorriLioModels = lorriLioModels
    }

    /**
     * The listener is set after the items, and every selection forwards the current lorriLioModels
     * together with the chosen item.
     */
    override fun showFilters(filters: List<ContentSwitcherItem>) {
        val contentSwitcher = binding.secondaryHeader.contentSwitcher
        contentSwitcher.setItems(filters)
        contentSwitcher.setItemSelectedListener { onFilterSelected(it) }
    }

    /**
     * After submitting, only the row at selectedSectionPosition is redrawn. Unlike updateSections,
     * this method does not change the list's visibility.
     */
    override fun showSections(sections: List<LeagueSectionUiModel>, selectedSectionPosition: Int) {
        sectionsAdapter.apply {
            submitItems(sections)
            notifyItemChanged(selectedSectionPosition)
        }
    }

    override fun updateSections(sections: List<LeagueSectionUiModel>) {
        sectionsAdapter.submitItems(sections)
        binding.rvSections.visibility = View.VISIBLE
    }

    override fun hideContent() {
        binding.secondaryHeader.secondCardWithContainer.visibility = View.GONE
    }

    /**
     * The click lambda captures this model, but matchUrl is read at click time, so a later
     * openMatchUrl call changes which url is sent.
     */
    override fun showMatchDetails(matchDetailsUiModel: MatchDetailsUiModel) {
        val cardWithContainer = binding.secondaryHeader.secondCardWithContainer
        bindMatchCard(cardWithContainer, matchDetailsUiModel)
        cardWithContainer.setOnClickListener { onMatchCardClick(matchDetailsUiModel, it) }
    }

    override fun showStatistics(statistics: List<StatisticUiModel>) {
        binding.rvStatistics.visibility = View.VISIBLE
        statisticsAdapter.submitList(statistics)
    }

    override fun showMatchSummary(matchDetailsUiModel: MatchDetailsUiModel) {
        val matchDetails = binding.secondaryHeader
        val cardWithContainer = matchDetails.cwcvMatchOne
        bindMatchCard(cardWithContainer, matchDetailsUiModel)
        matchDetails.cwcvMatchOne.setOnClickListener { onMatchOneClick(matchDetailsUiModel, it) }
    }

    /**
     * No navigation happens here. The url is kept for the next match card click and is written out
     * in onSaveInstanceState.
     */
    override fun openMatchUrl(matchUrl: String) {
        this.matchUrl = matchUrl
    }

    override fun hideSections() {
        binding.rvSections.visibility = View.GONE
    }

    override fun hideStatistics() {
        binding.rvStatistics.visibility = View.GONE
    }

    /**
     * This shows the skeleton and hides the header, both lists and the footer error views, so the
     * screen starts from a clean state before new data arrives.
     */
    override fun showProgress() {
        binding.run {
            primaryHeader.clSkeletonContainer.isVisible = true
            secondaryHeader.root.isVisible = false
            rvStatistics.isVisible = false
            rvSections.isVisible = false
            footer.imageDescription.isVisible = false
            footer.buttonGroup.isVisible = false
        }
    }

    /**
     * This hides only the skeleton and the footer. The header and lists stay hidden until other
     * presenter calls show them, such as navigateBack, showStatistics or updateSections.
     */
    override fun hideProgress() {
        binding.run {
            primaryHeader.clSkeletonContainer.isVisible = false
            footer.imageDescription.isVisible = false
            footer.buttonGroup.isVisible = false
        }
    }

    /**
     * hideProgress runs first so the skeleton is gone before the footer error appears. The footer
     * button reloads with the stored league id and filter, not through presenter.onRetry.
     */
    override fun showError(errorStateUiModel: ElsaToErrorUiModel) {
        hideProgress()
        binding.footer.imageDescription.apply {
            visibility = View.VISIBLE
            setImage(errorStateUiModel.icon)
            setTitle(errorStateUiModel.title)
        }
        binding.footer.buttonGroup.apply {
            visibility = View.VISIBLE
            setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    buttonText = errorStateUiModel.buttonText,
                    listener = ::onErrorButtonClick
                )
            )
        }
    }

    /**
     * Here text is a string resource id, resolved with getString. Both match cards are hidden so
     * that only the empty state image shows.
     */
    override fun showMessage(text: Int) {
        val matchDetails = binding.secondaryHeader
        matchDetails.secondCardWithContainer.visibility = View.GONE
        matchDetails.cwcvMatchOne.visibility = View.GONE
        matchDetails.emptyStateImage.apply {
            visibility = View.VISIBLE
            setSubtitle(getString(text))
        }
    }

    override fun hideEmptyStateImage() {
        binding.secondaryHeader.emptyStateImage.visibility = View.GONE
    }

    /**
     * This is the only method that makes the secondary header root visible again after
     * showProgress or hideLoading has hidden it.
     */
    override fun navigateBack() {
        binding.secondaryHeader.root.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        listener?.onEmpty()
    }

    override fun highlightFilter(activeFilterId: String) {
        this.activeFilterId = activeFilterId
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    override fun shareMatch(matchUrl: String, eventId: String) {
        elsaToFlow.openMatchDetails(requireContext(), matchUrl, eventId, StringResources.LEAGUE_OVERVIEW)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Callback
    }

    /**
     * The filter is reapplied on every resume, so data is reloaded each time the screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        presenter.applyFilter(leagueId, activeFilterId)
    }

    /**
     * matchUrl survives recreation, but activeFilterId and lorriLioModels are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_LEAGUE_ID, leagueId)
        outState.putString(EXTRA_MATCH_URL, matchUrl)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /**
     * readArguments must run first so that leagueId is set before onResume calls applyFilter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments(savedInstanceState)
        setRetryButtonClickListener()
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        with(binding.rvStatistics) {
            adapter = statisticsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Only the sections list gets the custom item animator; the statistics list keeps the
        // default one.
        with(binding.rvSections) {
            adapter = sectionsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAnimator = ItemAnimatorAndroidHelper(300)
        }
    }

    /**
     * This header button calls presenter.onRetry, which is a different path from the footer error
     * button that calls applyFilter.
     */
    private fun setRetryButtonClickListener() {
        binding.secondaryHeader.apply {
            button.setOnClickListener(::onRetryClick)
        }
    }

    private fun onRetryClick(view: View) = presenter.onRetry()

    /**
     * The adapter reports the clicked sections list and position, and both are passed straight to
     * presenter.showItems.
     */
    private fun createSectionsAdapter() =
        SectionsAdapter { sections, position ->
            onSectionSelected(sections, position)
        }

    private fun onSectionSelected(sections: List<LeagueSectionUiModel>, position: Int) {
        presenter.showItems(sections, position)
    }

    private fun onFilterSelected(item: ContentSwitcherItem) {
        presenter.showFilteredMatches(item, lorriLioModels)
    }

    /**
     * Each call builds a new MatchDetailsListItemView as the card content, hides the card's
     * container and makes the card visible.
     */
    private fun bindMatchCard(
        cardWithContainer: CardWithContainerView,
        matchDetailsUiModel: MatchDetailsUiModel
    ) {
        cardWithContainer.setCardContent(MatchDetailsListItemView(cardWithContainer.context).apply {
            setMatchDetailsListItemUiModel(matchDetailsUiModel)
        })
        cardWithContainer.setContainerVisibility(isVisible = false)
        cardWithContainer.visibility = View.VISIBLE
    }

    // Saved state wins over the fragment arguments for the league id.
    private fun readArguments(savedInstanceState: Bundle?) {
        leagueId = savedInstanceState?.getString(EXTRA_LEAGUE_ID)
            ?: arguments.getRequiredString(EXTRA_LEAGUE_ID)
        // Arguments never carry a match url, so this value comes only from saved state.
        matchUrl = savedInstanceState?.getString(EXTRA_MATCH_URL) ?: ""
    }

    private fun onErrorButtonClick(view: View) {
        presenter.applyFilter(leagueId, activeFilterId)
    }

    private fun onMatchOneClick(match: MatchDetailsUiModel, view: View) {
        presenter.openMatch(match, matchUrl)
    }

    private fun onMatchCardClick(matchDetailsUiModel: MatchDetailsUiModel, view: View) {
        presenter.openMatch(matchDetailsUiModel, matchUrl)
    }

    private fun createStatisticsAdapter() = DetailsAdapter()

    /**
     * The host context implements this to be notified through showEmptyState.
     */
    interface Callback {
        fun onEmpty()
    }
}
