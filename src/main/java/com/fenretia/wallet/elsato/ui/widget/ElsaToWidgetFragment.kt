/*
 * Fragment that renders a match-voting widget from presenter callbacks and sends user actions back
 * to the presenter. The presenter pushes fixtures, the selected calendar item, a match-details URL
 * and a match count through view methods. Each of these replaces the private ElsaToConfig snapshot
 * with a copy. Click listeners read that snapshot when they fire, so they always send the latest
 * values. presenter.init runs on every resume, and dialog and league-sheet callbacks are routed
 * back to the presenter.
 */
package com.fenretia.wallet.elsato.ui.widget

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources2.ColorResources
import com.fenretia.wallet.components.card.CardWithContainerView
import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.elsato.ui.morevotes.MoreVotesActivity
import com.fenretia.wallet.elsato.ui.widget.leagueselector.LeagueSelectorBottomSheet
import ui.contract.FixturesView
import ui.contract.ElsaToWidgetContract
import ui.contract.ElsaToWidgetCydeTo
import app.model5.ElsaToConfiguration as SportsCornerArgs
import app.binding3.DashboardBinding
import dialog.listener.DialogCancelListener
import app.filters.ContentSwitcherItem
import javax.inject.Inject
import legal.WebViewConfig
import app.matchdetails.MatchDetailsListItemView
import app.matchdetails.MatchDetailsUiModel
import app.navigation.Navigator
import app.offers.MatchVotesUiModel
import app.offers.OfferUiModel
import app.resources6.ImageIds
import resources.StringIds
import app.elsato.shared.MatchNavigator
import app.soccer.model.LeagueListUiModel
import app.soccer.model.LeagueOptionUiModel
import app.soccer.model.SoccerDayViewConfiguration
import welsavik.WebNavigator

class ElsaToWidgetFragment : ElsaToWidgetCydeTo<FixturesView, ElsaToWidgetContract, DashboardBinding>(), FixturesView, LeagueSelectorBottomSheet.OnItemClickCallback, DialogCancelListener {

    companion object {
        /**
         * No arguments bundle is attached, so all content comes from the presenter once it is
         * initialised.
         */
        fun newInstance(): ElsaToWidgetFragment {
            return ElsaToWidgetFragment()
        }
    }

    /**
     * Field-injected; reading any of these lateinit navigators before injection throws
     * UninitializedPropertyAccessException. This one is used only by openDashboard.
     */
    @Inject
    lateinit var dashboardFlow: Navigator

    @Inject
    lateinit var elsaToFlow: MatchNavigator

    @Inject
    lateinit var webViewFlow: WebNavigator

    /**
     * Returned unchanged by createViewBindingInflater, so the base class and this property share
     * one inflater.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DashboardBinding = DashboardBinding::inflate

    /**
     * Held as an immutable data class and replaced with copy() on every change. Listeners capture
     * the property, not a value, so a click reads whatever snapshot is current at that moment.
     */
    private var config: ElsaToConfig = ElsaToConfig()

    /**
     * Set only by showOfferTerms and passed to the presenter from onCancelled; it stays null if no
     * terms were shown first.
     */
    private var pendingOffer: OfferUiModel? = null

    override fun createViewBindingInflater() = bindingInflater

    override val presenterClass: Class<ElsaToWidgetContract> = ElsaToWidgetContract::class.java

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from MoreVotesActivity or a web
        // page starts the presenter again.
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached after super so viewBinding is already inflated.
        setupCalendar()
        setupFilterButton()
        setupShowMoreButton()
    }

    override fun showCalendarItems(calendarItems: List<ContentSwitcherItem>) {
        viewBinding.cvCalendar.setItems(calendarItems)
    }

    private fun setupCalendar() {
        viewBinding.cvCalendar.setItemSelectedListener { selectedContentItem ->
            presenter.showCalendarSelection(selectedContentItem, config.uiModels)
            config = config.copy(selectedCalendarItem = selectedContentItem)
        }
    }

    override fun hideProgress() {
        viewBinding.cwcvMatchOne.visibility = View.GONE
    }

    override fun showCalendarItem(calendarItem: ContentSwitcherItem) {
        // Only records the item for later requests; cvCalendar's own selection is not changed
        // here.
        config = config.copy(selectedCalendarItem = calendarItem)
    }

    override fun openFixture(fixtureId: String) {
        MoreVotesActivity.start(requireActivity(), fixtureId)
    }

    override fun showVoting(
        matchDetailsUiModel: MatchDetailsUiModel,
        votingUiModel: MatchVotesUiModel,
        animateVoting: Boolean,
    ) {
        // showVoting fills the second card (cwcvMatchTwo), while updateVoting fills the first
        // (cwcvMatchOne).
        bindVotingCard(viewBinding.cwcvMatchTwo, matchDetailsUiModel, votingUiModel, animateVoting)
    }

    override fun updateVoting(
        matchDetailsUiModel: MatchDetailsUiModel,
        votingUiModel: MatchVotesUiModel,
        animateVoting: Boolean,
    ) {
        bindVotingCard(viewBinding.cwcvMatchOne, matchDetailsUiModel, votingUiModel, animateVoting)
    }

    private fun bindVotingCard(
        cardWithContainerView: CardWithContainerView,
        matchDetailsUiModel: MatchDetailsUiModel,
        votingUiModel: MatchVotesUiModel,
        animate: Boolean,
    ) {
        bindMatchDetails(cardWithContainerView, matchDetailsUiModel)
        bindVotingContent(cardWithContainerView, votingUiModel, matchDetailsUiModel, animate)
        // The voting container follows shouldShowVoting, but the card itself is always made
        // visible.
        cardWithContainerView.setContainerVisibility(votingUiModel.shouldShowVoting)
        cardWithContainerView.visibility = View.VISIBLE
        cardWithContainerView.setBackgroundRes(ImageIds.imageId)
        cardWithContainerView.setOnClickListener {
            // matchDetailsUrl is read at click time; it is the empty default until openExternalUrl
            // has stored a URL.
            presenter.openMatchDetailsUrl(config.matchDetailsUrl, matchDetailsUiModel)
        }
    }

    override fun openWebPage(url: String) {
        // The string is parsed as-is; Uri.parse does not validate it.
        webViewFlow.launchInput(requireContext(), WebViewConfig(Uri.parse(url)))
    }

    private fun bindMatchDetails(
        cardWithContainerView: CardWithContainerView,
        matchDetailsUiModel: MatchDetailsUiModel,
    ) {
        // A fresh MatchDetailsListItemView replaces the card content on each bind.
        cardWithContainerView.setCardContent(MatchDetailsListItemView(requireContext()).apply {
            setMatchDetailsListItemUiModel(matchDetailsUiModel)
        })
    }

    private fun bindVotingContent(
        cardWithContainerView: CardWithContainerView,
        votingUiModel: MatchVotesUiModel,
        matchDetailsUiModel: MatchDetailsUiModel,
        animate: Boolean,
    ) {
        // A new MatchVotingView is built per bind, so listeners from an earlier bind are not kept.
        cardWithContainerView.setContainerContent(MatchVotingView(requireContext()).apply {
            val state = votingUiModel.state
            val eventId = matchDetailsUiModel.eventId
            // TwoOptionsState wires the left and right buttons, and ThreeOptionsState also wires
            // the middle one. MatchState and TitlesState get only the title listener.
            when (state) {
                is MatchVotingView.VotingViewState.VotingTypeState.TwoOptionsState -> {
                    setLeftButtonClickListener {
                        // Every vote sends the option id from the state captured at bind time,
                        // plus the fixtures and calendar selection from config at click time.
                        presenter.submitVote(
                            eventId = eventId,
                            optionId = state.optionLeftId,
                            votingMarket = votingUiModel.votingMarket,
                            uiModels = config.uiModels,
                            selectedCalendarItem = config.selectedCalendarItem
                        )
                        // disableButtons runs right after the vote is handed to the presenter, in
                        // every vote handler.
                        disableButtons()
                    }
                    setRightButtonClickListener {
                        presenter.submitVote(
                            eventId = eventId,
                            optionId = state.optionRightId,
                            votingMarket = votingUiModel.votingMarket,
                            uiModels = config.uiModels,
                            selectedCalendarItem = config.selectedCalendarItem
                        )
                        disableButtons()
                    }
                    setTitleButtonClickListener {
                        presenter.showMatchDetails(eventId, matchDetailsUiModel)
                    }
                }
                is MatchVotingView.VotingViewState.VotingTypeState.ThreeOptionsState -> {
                    setLeftButtonClickListener {
                        presenter.submitVote(
                            eventId = eventId,
                            optionId = state.optionLeftId,
                            votingMarket = votingUiModel.votingMarket,
                            uiModels = config.uiModels,
                            selectedCalendarItem = config.selectedCalendarItem
                        )
                        disableButtons()
                    }
                    setMiddleButtonClickListener {
                        presenter.submitVote(
                            eventId = eventId,
                            optionId = state.optionMiddleId,
                            votingMarket = votingUiModel.votingMarket,
                            uiModels = config.uiModels,
                            selectedCalendarItem = config.selectedCalendarItem
                        )
                        disableButtons()
                    }
                    setRightButtonClickListener {
                        presenter.submitVote(
                            eventId = eventId,
                            optionId = state.optionRightId,
                            votingMarket = votingUiModel.votingMarket,
                            uiModels = config.uiModels,
                            selectedCalendarItem = config.selectedCalendarItem
                        )
                        disableButtons()
                    }
                    setTitleButtonClickListener {
                        presenter.showMatchDetails(eventId, matchDetailsUiModel)
                    }
                }
                is MatchVotingView.VotingViewState.MatchState -> {
                    setTitleButtonClickListener {
                        presenter.showMatchDetails(eventId, matchDetailsUiModel)
                    }
                }
                is MatchVotingView.VotingViewState.TitlesState -> {
                    setTitleButtonClickListener {
                        presenter.showMatchDetails(eventId, matchDetailsUiModel)
                    }
                }
            }
            // State is applied after the listeners are set, with the animate flag passed through
            // from showVoting or updateVoting.
            setState(state, animate)
        })
    }

    override fun openEvent(url: String, eventId: String) {
        // The screen title is always the fixed matchDetailsTitle string, whatever event is opened.
        elsaToFlow.openMatchDetails(requireContext(), url, eventId, StringIds.matchDetailsTitle)
    }

    override fun openDashboard() {
        // Passes the selected calendar itemId, or null when nothing has been selected or pushed
        // yet.
        dashboardFlow.openElsaToTab(requireActivity(), SportsCornerArgs(config.selectedCalendarItem?.itemId))
    }

    override fun openExternalUrl(url: String) {
        // Despite the name, nothing is opened here; the URL is only stored for the voting-card
        // click handler.
        config = config.copy(matchDetailsUrl = url)
    }

    override fun hideEmptyState() {
        viewBinding.root.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        viewBinding.cwcvMatchTwo.visibility = View.GONE
    }

    override fun showFixtureList(uiModels: List<SoccerDayViewConfiguration>) {
        // Stored for later calendar selections and vote submissions; no view is updated here.
        config = config.copy(uiModels = uiModels)
    }

    private fun setupFilterButton() {
        viewBinding.sectionHeader.setButtonWithImageClickListener {
            // Sends the selected calendar item id, which is null before any selection.
            presenter.showSelectedOffer(config.selectedCalendarItem?.itemId)
        }
    }

    private fun setupShowMoreButton() {
        viewBinding.bwivShowMoreGames.setOnClickListener {
            // Sends back the count the presenter stored through showMatchCount, or 0 if that was
            // never called.
            presenter.showMatchCount(config.matchCount)
        }
    }

    override fun showOfferDetails(offerUiModel: OfferUiModel) {
        // The dialog id 105 and this fragment as primary listener tie the dialog's results to this
        // fragment's callbacks.
        MessageDialogFragment.Builder(105)
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withToolbarBackground(ColorResources.toolbarBackground)
            .withImageUrl(offerUiModel.imageUrl)
            .withTitle(offerUiModel.title)
            .withDescription(offerUiModel.description)
            .withPrimaryButtonText(offerUiModel.buttonText)
            .withPrimaryListenerFragment(this)
            .build()
            .show(childFragmentManager, "MessageDialogFragment")
    }

    override fun showOfferTerms(offerUiModel: OfferUiModel) {
        // Only remembers the offer; no UI is shown here.
        this.pendingOffer = offerUiModel
    }

    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            getString(StringIds.okDialogTitle),
            getString(StringIds.okDialogMessage),
            null
        ).show(childFragmentManager, "ok_dialog")
    }

    override fun showOfferBanner(offerUiModel: OfferUiModel) {
        viewBinding.bvPromotion.apply {
            setTitle(offerUiModel.title)
            setSubtitle(offerUiModel.description)
            setActionText(offerUiModel.buttonText)
            loadImage(offerUiModel.bannerImageUrl, R.drawable.ic_xs_banner_soccer)
            visibility = View.VISIBLE
            // The click handler captures this offerUiModel, so a later banner update replaces the
            // listener with the new offer.
            setOnClickListener { presenter.showOffer(offerUiModel) }
        }
    }

    override fun openLink(url: String) {
        // Delegates to the match navigator rather than an intent.
        elsaToFlow.openGame(requireContext(), url)
    }

    override fun openUrl(url: String) {
        // An implicit ACTION_VIEW intent; which app handles it is left to startImplicitIntent and
        // the system.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startImplicitIntent(intent, requireContext())
    }

    override fun onLeagueClick(date: String, item: LeagueOptionUiModel) {
        // Called from the LeagueSelectorBottomSheet opened by showLeagues, with the date and
        // league the sheet reports.
        presenter.showDateDetails(date, item)
    }

    override fun hideContent() {
        // The calendar, header and show-more button stay visible, unlike in showMessage.
        viewBinding.cwcvMatchOne.visibility = View.GONE
        viewBinding.cwcvMatchTwo.visibility = View.GONE
        viewBinding.ivBall.visibility = View.GONE
        viewBinding.bvPromotion.visibility = View.GONE
        viewBinding.ivesIssueState.visibility = View.VISIBLE
        // Uses a fixed empty-state subtitle, whereas showMessage shows the text it is given.
        viewBinding.ivesIssueState.setSubtitle(getString(StringIds.emptyStateSubtitle))
    }

    override fun showError() {
        viewBinding.ivesIssueState.visibility = View.GONE
    }

    override fun showRetry() {
        viewBinding.bvPromotion.visibility = View.GONE
    }

    override fun setTitle(title: String) {
        viewBinding.sectionHeader.setButtonText(title)
    }

    override fun showMatchCount(matchCount: Int) {
        // Stored only; the show-more button later sends this value back to the presenter.
        config = config.copy(matchCount = matchCount)
    }

    override fun showLeagues(leagues: LeagueListUiModel, currentLeagueId: String) {
        // The sheet reports clicks back through onLeagueClick, because this fragment implements
        // OnItemClickCallback.
        LeagueSelectorBottomSheet.newInstance(leagues, currentLeagueId).show(childFragmentManager, "LeaguesBottomSheet")
    }

    override fun showMessage(message: String) {
        viewBinding.cwcvMatchOne.visibility = View.GONE
        viewBinding.cwcvMatchTwo.visibility = View.GONE
        viewBinding.bvPromotion.visibility = View.GONE
        viewBinding.cvCalendar.visibility = View.GONE
        viewBinding.bwivShowMoreGames.visibility = View.GONE
        viewBinding.ivBall.visibility = View.GONE
        // Hides every section, including the calendar and header, leaving only the issue state
        // holding the message.
        viewBinding.sectionHeader.hideAll()
        viewBinding.ivesIssueState.visibility = View.VISIBLE
        viewBinding.ivesIssueState.setSubtitle(message)
    }

    override fun finishScreen() {
        viewBinding.root.visibility = View.GONE
    }

    override fun onDismissed() {
        // Any dismissal reported through DialogCancelListener asks the presenter for its loading
        // state.
        presenter.showLoading()
    }

    override fun onCancelled(dialogId: Int) {
        // pendingOffer may be null here if showOfferTerms has not run.
        presenter.showOfferDialog(dialogId, pendingOffer)
    }

    /**
     * Defaults describe the state before any presenter callback: no fixtures, no selection, an
     * empty URL and a count of 0.
     */
    private data class ElsaToConfig(
        val uiModels: List<SoccerDayViewConfiguration> = listOf(),
        val selectedCalendarItem: ContentSwitcherItem? = null,
        val matchDetailsUrl: String = "",
        val matchCount: Int = 0,
    )
}
