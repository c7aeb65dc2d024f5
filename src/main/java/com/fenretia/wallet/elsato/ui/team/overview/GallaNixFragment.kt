/*
 * Renders a team's details screen as the view side of a presenter. Once the view is created it
 * wires three recycler lists and a content button, then asks the presenter for matches filtered by
 * the team id and the current filter. From then on the presenter drives the screen through the
 * view methods. These fill the form, stats and standings lists, bind up to two match cards, and
 * switch the skeleton, content, error and message blocks. Some calls only store state (the match
 * list, match url and active filter id), and later click handlers pass that state back to the
 * presenter.
 */
package com.fenretia.wallet.elsato.ui.team.overview

import app.ui.adapters.LeagueAdapter
import app.ui.adapters.OutcomeAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.components.card.CardWithContainerView
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.listitem.SectionHeaderView
import com.fenretia.wallet.elsato.databinding.FragmentGallaNixBinding
import com.fenretia.wallet.elsato.ui.league.LeagueActivity
import com.fenretia.wallet.elsato.ui.team.overview.adapter.EqualSpacingItemDecorationAndroidHelper
import com.fenretia.wallet.elsato.ui.team.overview.adapter.TeamInfoStatsAdapter
import app.offers.ElsaToErrorUiModel
import app.filters.ContentSwitcherItem
import app.matchdetails.MatchDetailsListItemView
import app.matchdetails.MatchDetailsUiModel
import app.matchdetails.OutcomeIndicator
import app.lorrilio.LorriLioModel
import app.elsato.shared.MatchNavigator
import app.resources6.StringResources
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import team.details.TeamDetailsNavigator
import team.details.TeamDetailsView
import app.gallanix.GallaNixItem
import app.gallanix.TeamStandingsUiModel

/**
 * Serves both as the presenter's view and as the standings list's click callback, so
 * LeagueAdapter(this) sends row taps to onLeagueSelected.
 */
class GallaNixFragment : BaseMvpFragment<TeamDetailsView, TeamDetailsNavigator, FragmentGallaNixBinding>(), TeamDetailsView, LeagueAdapter.LeagueClickListener {

    companion object {
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"
        private const val EXTRA_TEAM_NAME = "EXTRA_TEAM_NAME"

        @JvmStatic
        fun newInstance(teamId: String, teamName: String) = GallaNixFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TEAM_ID, teamId)
                putString(EXTRA_TEAM_NAME, teamName)
            }
        }
    }

    /**
     * Set in onAttach only when the host context implements it; showEmptyState is its only caller.
     */
    interface Listener {
        fun onFinished()
    }

    /**
     * Lazy, so requireArguments runs on first use, such as onViewCreated, rather than at
     * construction, when arguments may not be set yet.
     */
    private val teamId: String by lazy { readTeamId() }
    private val teamName: String by lazy { readTeamName() }

    /**
     * Each adapter is created once per fragment instance and shared by the setup methods and the
     * later show calls.
     */
    private val formAdapter: OutcomeAdapter by lazy { createFormAdapter() }
    private val statsAdapter: TeamInfoStatsAdapter by lazy { createStatsAdapter() }
    private val standingsAdapter: LeagueAdapter by lazy { createStandingsAdapter() }

    override val presenterClass: Class<TeamDetailsNavigator> = TeamDetailsNavigator::class.java

    private var listener: Listener? = null
    /**
     * Filled by showMatches and handed back on every filter selection; a selection before
     * showMatches passes an empty list.
     */
    private var matches: List<LorriLioModel> = emptyList()
    /**
     * Starts empty, so the first request in onViewCreated sends "" until highlightFilter stores a
     * value; the error retry reuses whatever is current.
     */
    private var activeFilterId: String = ""
    /**
     * Read when a card is clicked, not when it is bound, so an openMatchUrl call after binding
     * changes what an earlier card sends.
     */
    private var matchUrl: String = ""

    /**
     * Must be assigned before shareMatch runs, or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var elsaToFlow: MatchNavigator

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGallaNixBinding =
        FragmentGallaNixBinding::inflate

    override val bindingClass: Class<TeamDetailsNavigator>
        get() = TeamDetailsNavigator::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null for hosts that don't implement Listener, so later
        // callbacks are skipped.
        listener = context as? Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFormRecycler()
        setupRecyclers()
        setupRetryButton()

        // Runs after the setup calls so the adapters and layout managers exist before the
        // presenter calls back.
        presenter.openFilteredMatches(teamId, activeFilterId)
    }

    override fun showTeamForm(teamForm: MutableList<OutcomeIndicator>) {
        formAdapter.submitItems(teamForm)

        with(viewBinding.recyclerView2) {
            adapter = formAdapter
            // The spacing decoration receives the entry count; five outcomes, for example, pass 5.
            addItemDecoration(EqualSpacingItemDecorationAndroidHelper(teamForm.size))
        }

        viewBinding.cardView.visibility = View.VISIBLE
    }

    override fun showPlayers(items: List<GallaNixItem>) {
        viewBinding.recyclerView1.run {
            visibility = View.VISIBLE
            statsAdapter.setItems(items)
        }
    }

    override fun showItems(items: MutableList<TeamStandingsUiModel>) {
        viewBinding.rvTeamStanding.run {
            visibility = View.VISIBLE
            standingsAdapter.submitItems(items)
        }
    }

    override fun showMatchSummary(matchDetailsUiModel: MatchDetailsUiModel) {
        // The click handler sends the same model with the current matchUrl and teamName.
        viewBinding.contentBlock.cwcvMatchOne.apply { bindMatchDetails(matchDetailsUiModel) }.also {
            it.setOnClickListener { presenter.showMatchDetails(matchDetailsUiModel, matchUrl, teamName) }
        }
    }

    override fun showMatchDetails(matchDetailsUiModel: MatchDetailsUiModel) {
        viewBinding.contentBlock.secondCardWithContainer.apply { bindMatchDetails(matchDetailsUiModel) }.also {
            it.setOnClickListener { presenter.showMatchDetails(matchDetailsUiModel, matchUrl, teamName) }
        }
    }

    override fun showMatches(lorriLioModels: List<LorriLioModel>) {
        matches = lorriLioModels
    }

    override fun openMatchUrl(matchUrl: String) {
        this.matchUrl = matchUrl
    }

    override fun highlightFilter(activeFilterId: String) {
        this.activeFilterId = activeFilterId
    }

    override fun showFilters(filters: List<ContentSwitcherItem>) {
        viewBinding.contentBlock.contentSwitcher.apply {
            this.setItems(filters)
            // The selected item is sent with the cached matches, so filtering works on what
            // showMatches last delivered.
            this.setItemSelectedListener { presenter.showFilterResults(it, matches, teamName) }
        }
    }

    /**
     * Nothing is drawn here; the empty case is handed to the host through the listener.
     */
    override fun showEmptyState() {
        listener?.onFinished()
    }

    /**
     * The skeleton replaces content and footer. hideProgress and hideSkeleton hide the skeleton
     * again but don't reveal the content block; only navigateBack sets it visible.
     */
    override fun showProgress() {
        viewBinding.skeletonHeader.clSkeletonContainer.visibility = View.VISIBLE
        viewBinding.contentBlock.root.visibility = View.GONE
        viewBinding.footer.imageDescription.visibility = View.GONE
        viewBinding.footer.buttonGroup.visibility = View.GONE
    }

    override fun hideProgress() {
        hideSkeleton()
    }

    override fun hideLoading() {
        viewBinding.contentBlock.root.visibility = View.GONE
    }

    override fun showLoading() {
        viewBinding.contentBlock.cwcvMatchOne.visibility = View.GONE
    }

    override fun hideSkeleton() {
        viewBinding.skeletonHeader.clSkeletonContainer.visibility = View.GONE
        viewBinding.footer.imageDescription.visibility = View.GONE
        viewBinding.footer.buttonGroup.visibility = View.GONE
    }

    /**
     * The error footer's button repeats the initial request with teamId and the current
     * activeFilterId.
     */
    override fun showErrorState(errorStateUiModel: ElsaToErrorUiModel) {
        viewBinding.footer.imageDescription.apply {
            visibility = View.VISIBLE
            setImage(errorStateUiModel.icon)
            setTitle(errorStateUiModel.title)
        }

        viewBinding.footer.buttonGroup.apply {
            visibility = View.VISIBLE
            setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    errorStateUiModel.buttonText,
                    { presenter.openFilteredMatches(teamId, activeFilterId) }
                )
            )
        }
    }

    override fun shareMatch(matchUrl: String, eventId: String) {
        // StringResources.TEAM_OVERVIEW is passed so the match-details flow receives this screen
        // as its source.
        elsaToFlow.openMatchDetails(requireContext(), matchUrl, eventId, StringResources.TEAM_OVERVIEW)
    }

    /**
     * text is a string resource id resolved with getString; both match cards are hidden while the
     * message shows.
     */
    override fun showMessage(text: Int) {
        with(viewBinding.contentBlock) {
            secondCardWithContainer.visibility = View.GONE
            cwcvMatchOne.visibility = View.GONE
            emptyStateImage.apply {
                visibility = View.VISIBLE
                setSubtitle(this@GallaNixFragment.getString(text))
            }
        }
    }

    // Undoes showMessage: the empty state goes away and the match cards come back.
    override fun hideMessage() {
        with(viewBinding.contentBlock) {
            emptyStateImage.visibility = View.GONE
            secondCardWithContainer.visibility = View.VISIBLE
            cwcvMatchOne.visibility = View.VISIBLE
        }
    }

    override fun hideContent() {
        viewBinding.contentBlock.secondCardWithContainer.visibility = View.GONE
    }

    override fun navigateBack() {
        viewBinding.contentBlock.root.visibility = View.VISIBLE
    }

    override fun showLeagueTable(leagueId: String) {
        LeagueActivity.startOrResume(requireActivity(), leagueId)
        // The activity finishes after starting the league screen, so back navigation does not
        // return here.
        requireActivity().finish()
    }

    // Puts a match item view into the card and shows the card without its container.
    private fun CardWithContainerView.bindMatchDetails(matchDetailsUiModel: MatchDetailsUiModel) {
        // A new item view is built on each bind, using the card's own context.
        MatchDetailsListItemView(context).apply {
            setMatchDetailsListItemUiModel(matchDetailsUiModel)
        }.also { setCardContent(it) }
        setContainerVisibility(false)
        visibility = View.VISIBLE
    }

    private fun setupFormRecycler() {
        with(viewBinding) {
            sectionHeader.setup()

            recyclerView2.apply {
                adapter = formAdapter
                // The form entries are laid out as one horizontal row.
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    /**
     * The form header shows only its title: no icon and no action button.
     */
    private fun SectionHeaderView.setup() {
        hideAll()
    }

    private fun setupRecyclers() {
        viewBinding.recyclerView1.apply {
            adapter = statsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        viewBinding.rvTeamStanding.apply {
            adapter = standingsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * This content-block button asks the presenter for the team squad by name; the error footer
     * wires its own retry separately.
     */
    private fun setupRetryButton() {
        viewBinding.contentBlock.button.setOnClickListener {
            presenter.openTeamSquad(teamName)
        }
    }

    /**
     * A missing key yields an empty string instead of null, so teamId stays non-null.
     */
    private fun readTeamId() = requireArguments().getString(EXTRA_TEAM_ID) ?: ""

    private fun readTeamName() = requireArguments().getString(EXTRA_TEAM_NAME) ?: ""

    private fun createFormAdapter() = OutcomeAdapter()

    private fun createStatsAdapter() = TeamInfoStatsAdapter()

    /**
     * Passing this makes onLeagueSelected below receive standings row taps.
     */
    private fun createStandingsAdapter() = LeagueAdapter(this)

    override fun onLeagueSelected(leagueId: String, leagueName: String) {
        // Forwards both id and name to the presenter.
        presenter.openLeague(leagueId, leagueName)
    }

}
