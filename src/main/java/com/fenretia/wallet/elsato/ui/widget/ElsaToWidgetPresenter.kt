/*
 * Presenter for a soccer fixtures widget. On init it loads a preview, maps it to a UI model, and
 * then either closes the screen or renders the calendar, fixtures and selected day, depending on
 * the experiment group. User actions (offers, league and date choice, votes, match details) come
 * in through contract methods. Most of them are recorded through usageEventInteractor and then
 * turned into view calls with applyOnView. Loading runs inside launchInScope with runCatching, and
 * a failed fetch finishes the screen. The only mutable field declared here is job, which lets just
 * one vote request run at a time.
 */
package com.fenretia.wallet.elsato.ui.widget

import android.content.res.Resources
import app.auth3.ModelProvider as PresenterFacade
import app.betting.ExperimentGroup
import app.betting.NavigationType2 as NavigationType
import app.errors.ErrorCode
import app.filters.ContentSwitcherItem
import app.matches.tabCount
import app.matchdetails.MatchDetailsUiModel
import app.offers.OfferUiModel
import app.resources6.StringResources
import app.soccer.model.LeagueOptionUiModel
import app.soccer.model.MatchWidgetUiModel
import app.soccer.model.SoccerConfigurationUiModel
import app.soccer.model.SoccerDayViewConfiguration
import app.soccer.preview.LeagueListMapper
import app.soccer.preview.SoccerPreviewUiMapper as SoccerPreviewMapper
import app.elsato.interactor.GetSoccerPreviewInteractor
import app.elsato.interactor.SubmitVoteInteractor
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.SportContentInteractionType
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.domain.repository.SportCornerDataStore
import com.fenretia.wallet.elsato.ui.mapper.MatchVotesUiMapper
import kotlinx.coroutines.Job
import elsato.ElsaToRepository
import ui.contract.FixturesView
import ui.contract.ElsaToWidgetContract

/**
 * resources is read only to build the preview parameter string that is passed to both preview
 * interactor calls.
 */
class ElsaToWidgetPresenter(
    private val elsaToRepository: ElsaToRepository,
    private val leagueBottomSheetOptionUiMapper: LeagueListMapper,
    private val elsaToDataStore: SportCornerDataStore,
    private val getSoccerPreviewInteractor: GetSoccerPreviewInteractor,
    private val submitVoteInteractor: SubmitVoteInteractor,
    private val soccerPreviewUiMapper: SoccerPreviewMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    private val matchVotesUiMapper: MatchVotesUiMapper,
    private val resources: Resources,
    presenterFacade: PresenterFacade,
) : BasePresenter<FixturesView>(presenterFacade), ElsaToWidgetContract {

    /**
     * The coroutine of the latest vote submission; it stays null until the first vote and is
     * checked by submitVote before a new one is launched.
     */
    private var job: Job? = null

    /**
     * If the fetch throws, onSuccess is skipped and the screen is finished. On success the mapped
     * model goes through renderFixtures, where the experiment group decides what is shown.
     */
    override fun init() {
        launchInScope {
            runCatching {
                getSoccerPreviewInteractor.getSoccerPreview(resources.getString(StringResources.soccerPreviewParameter))
            }.map { soccerPreview ->
                soccerPreviewUiMapper.toUiModel(soccerPreview)
            }.onSuccess {
                renderFixtures(it)
            }.onFailure {
                applyOnView { finishScreen() }
            }
        }
    }

    /**
     * Offer terms are shown for every navigation type before the branch below, so UNKNOWN ends up
     * with terms only.
     */
    override fun showOffer(offerUiModel: OfferUiModel) {
        applyOnView { showOfferTerms(offerUiModel) }

        when (offerUiModel.navigationType) {
            // Detail-type navigations open the details screen without tracking; the actual
            // redirect for them is tracked later in showOfferDialog.
            NavigationType.NAVIGATE_TO_DETAILS_EXTERNAL_WEBVIEW,
            NavigationType.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW_WITH_SESSION,
            NavigationType.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW -> {
                applyOnView { showOfferDetails(offerUiModel) }
            }
            // Direct navigation types are tracked as SELECT and then opened, each through a
            // different view method.
            NavigationType.NAVIGATE_TO_INTERNAL_WEBVIEW_WITH_SESSION -> {
                trackOfferAction(offerUiModel, SportContentInteractionType.SELECT)
                applyOnView { openLink(offerUiModel.link) }
            }
            NavigationType.NAVIGATE_TO_EXTERNAL_WEBVIEW -> {
                trackOfferAction(offerUiModel, SportContentInteractionType.SELECT)
                applyOnView { openUrl(offerUiModel.link) }
            }
            NavigationType.NAVIGATE_TO_INTERNAL_WEBVIEW -> {
                trackOfferAction(offerUiModel, SportContentInteractionType.SELECT)
                applyOnView { openWebPage(offerUiModel.link) }
            }
            NavigationType.UNKNOWN -> {}
        }
    }

    /**
     * Records the match count before the dashboard opens.
     */
    override fun showMatchCount(matchCount: Int) {
        usageEventInteractor.trackAllGames(matchCount)
        applyOnView { openDashboard() }
    }

    /**
     * The leagues are mapped, and the first one whose date equals the argument is paired with the
     * stored league id. With no match, first throws inside runCatching, and because there is no
     * onFailure, nothing is tracked or shown.
     */
    override fun showSelectedOffer(date: String?) {
        launchInScope {
            runCatching {
                elsaToRepository.getSoccerLeagues()
                    .let { leagueBottomSheetOptionUiMapper.mapLeagues(it) }
                    .first { it.date == date }
                    .let { it to elsaToDataStore.getStoredLeagueId() }
            }.onSuccess { leagues ->
                usageEventInteractor.trackDashboardExpanded()
                applyOnView { showLeagues(leagues.first, leagues.second) }
            }
        }
    }

    /**
     * Only dialogId 105 is acted on. Any other id, or a null offer, is ignored.
     */
    override fun showOfferDialog(dialogId: Int, offerUiModel: OfferUiModel?) {
        if (dialogId == 105) {
            // The REDIRECT tracking runs before the branch, so the non-detail types are tracked
            // here too even though they open nothing.
            offerUiModel?.let { offer ->
                trackOfferAction(offer, SportContentInteractionType.REDIRECT)
                when (offer.navigationType) {
                    NavigationType.NAVIGATE_TO_DETAILS_EXTERNAL_WEBVIEW -> {
                        applyOnView { openUrl(offer.link) }
                    }
                    NavigationType.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW_WITH_SESSION -> {
                        applyOnView { openLink(offer.link) }
                    }
                    NavigationType.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW -> {
                        applyOnView { openWebPage(offer.link) }
                    }
                    NavigationType.NAVIGATE_TO_INTERNAL_WEBVIEW_WITH_SESSION,
                    NavigationType.NAVIGATE_TO_EXTERNAL_WEBVIEW,
                    NavigationType.NAVIGATE_TO_INTERNAL_WEBVIEW,
                    NavigationType.UNKNOWN -> {}
                }
            }
        }
    }

    /**
     * The day config is found by the calendar item id. A null list or an unknown id gives a null
     * model, which is still tracked, with null matches, and then hides the content in
     * bindSelectedDay.
     */
    override fun showCalendarSelection(
        selectedItem: ContentSwitcherItem,
        uiModels: List<SoccerDayViewConfiguration>?,
    ) {
        val model = uiModels?.find { it.calendar.itemId == selectedItem.itemId }
        usageEventInteractor.trackDashboardDate(
            date = selectedItem.itemId,
            isContentDisplayed = selectedItem.hasIndicator,
            firstMatch = model?.firstMatch,
            secondMatch = model?.secondMatch
        )
        bindSelectedDay(model)
    }

    /**
     * Only records that the dashboard collapsed; the view is not touched.
     */
    override fun showLoading() {
        usageEventInteractor.trackDashboardCollapsed()
    }

    /**
     * The reason is read only from a DataException; any other throwable yields null and falls to
     * the OK dialog. Unauthorized or expired sessions are passed to the base onError.
     */
    fun handleError(throwable: Throwable) {
        when ((throwable as? DataException)?.reason) {
            ErrorCode.UNAUTHORIZED,
            ErrorCode.SESSION_EXPIRED -> super.onError(throwable)
            else -> applyOnView { showOkDialog() }
        }
    }

    /**
     * Loads a league-specific preview and maps it for one date. On success the league's games are
     * tracked and the result is rendered directly, skipping the experiment-group check in
     * renderFixtures.
     */
    override fun showDateDetails(date: String, item: LeagueOptionUiModel) {
        launchInScope {
            runCatching {
                getSoccerPreviewInteractor.getSoccerPreviewForLeague(
                    item.id,
                    item.title,
                    resources.getString(StringResources.soccerPreviewParameter)
                )
            }.map { preview ->
                soccerPreviewUiMapper.toUiModelForDate(preview, date)
            }.onSuccess {
                usageEventInteractor.trackLeagueGames(item.title, item.matchCount)
                renderSoccerConfiguration(it)
            }.onFailure {
                applyOnView { finishScreen() }
            }
        }
    }

    /**
     * Votes made while a previous submission is still running are dropped silently, not queued.
     */
    override fun submitVote(
        fixtureId: String,
        voteOption: String,
        market: String,
        uiModels: List<SoccerDayViewConfiguration>,
        selectedItem: ContentSwitcherItem?,
    ) {
        // A new vote is only sent once the previous submission has finished.
        if (job == null || (job?.isCompleted == true)) {
            job = launchInScope {
                runCatching {
                    // findMatchDetails runs inside runCatching, so an unknown fixtureId becomes an
                    // IllegalArgumentException. That exception reaches handleError, which is not a
                    // DataException, and so it shows the OK dialog.
                    submitVoteInteractor(
                        fixtureId = fixtureId,
                        voteOption = voteOption,
                        market = market,
                        source = SportContentSource.DEFAULT_WIDGET,
                        matchDetailsUiModel = findMatchDetails(uiModels, fixtureId, selectedItem)
                    )
                }.map { voteDetailsResponse ->
                    matchVotesUiMapper.toVotingState(voteDetailsResponse)
                }.onSuccess {
                    // The same uiModels list passed in by the caller is rewritten with the new
                    // voting state and sent back to the view.
                    applyVotingToFixture(
                        fixtureId = fixtureId,
                        uiModels = uiModels,
                        voting = it
                    )
                }.onFailure {
                    handleError(it)
                }
            }
        }
    }

    override fun showMatchDetails(fixtureId: String, matchDetailsUiModel: MatchDetailsUiModel) {
        usageEventInteractor.trackMatchDetails(SportContentSource.DETAILED_VIEW, matchDetailsUiModel)
        applyOnView { openFixture(fixtureId) }
    }

    /**
     * An empty URL is ignored completely, with no tracking or navigation.
     */
    override fun openMatchDetailsUrl(matchDetailsUrl: String, matchDetailsUiModel: MatchDetailsUiModel) {
        if (matchDetailsUrl.isNotEmpty()) {
            usageEventInteractor.trackMatchDetailsSource(SportContentSource.DEFAULT_WIDGET, matchDetailsUiModel)
            applyOnView { openEvent(matchDetailsUrl, matchDetailsUiModel.eventId) }
        }
    }

    /**
     * Looks only inside the config of the selected calendar item and checks the first match before
     * the second. With a null selectedCalendarItem, only a config whose itemId is null can match.
     */
    private fun findMatchDetails(
        uiModels: List<SoccerDayViewConfiguration>,
        fixtureId: String,
        selectedCalendarItem: ContentSwitcherItem?,
    ): MatchDetailsUiModel {
        return uiModels.find { it.calendar.itemId == selectedCalendarItem?.itemId }?.let {
            it.firstMatch?.matchDetailsUiModel?.takeIf { details -> details.eventId == fixtureId }
                ?: it.secondMatch?.matchDetailsUiModel?.takeIf { details -> details.eventId == fixtureId }
        } ?: throw IllegalArgumentException("Match with fixtureId $fixtureId not found")
    }

    /**
     * Decides whether the widget is shown at all for this experiment group.
     */
    private fun renderFixtures(dataHolder: SoccerConfigurationUiModel) {
        when (dataHolder.targetGroup) {
            ExperimentGroup.NONE, ExperimentGroup.CONTROL -> {
                applyOnView { finishScreen() }
            }
            // A non-null message replaces the fixtures; the configuration is rendered only when
            // the message is null.
            ExperimentGroup.VARIANT, ExperimentGroup.DEFAULT -> {
                applyOnView { hideEmptyState() }
                val message = dataHolder.message
                if (message != null) {
                    applyOnView { showMessage(message) }
                } else {
                    renderSoccerConfiguration(dataHolder)
                }
            }
            // An unknown group is only logged, and the view is left as it was.
            ExperimentGroup.UNKNOWN -> errorLogger.logError(
                IllegalStateException("Unknown target group for fixtures")
            )
        }
    }

    /**
     * Every config is mapped, but only one whose first or second match eventId equals fixtureId is
     * changed. The view update for that match is sent from inside map, with animation, before the
     * full list is shown.
     */
    private fun applyVotingToFixture(
        fixtureId: String,
        uiModels: List<SoccerDayViewConfiguration>,
        voting: MatchVotingView.VotingViewState
    ) {
        uiModels
            .map { config ->
                var updatedConfig = config

                // The when compares fixtureId with each branch value. A missing match gives null,
                // which a String fixtureId never equals. If both eventIds match, the first match
                // wins.
                when (fixtureId) {
                    config.firstMatch?.matchDetailsUiModel?.eventId -> {
                        updatedConfig = config.withVotingState(
                            matchInfo = config.firstMatch,
                            votingState = voting,
                            shouldUpdateFirstMatch = true
                        )
                        updatedConfig.bindFirstMatch(true)
                    }

                    config.secondMatch?.matchDetailsUiModel?.eventId -> {
                        updatedConfig = config.withVotingState(
                            matchInfo = config.secondMatch,
                            votingState = voting,
                            shouldUpdateFirstMatch = false
                        )
                        updatedConfig.bindSecondMatch(true)
                    }
                    else -> Unit
                }

                updatedConfig
            }
            .takeIf { it.isNotEmpty() }
            ?.let { updatedConfigs ->
                applyOnView { showFixtureList(updatedConfigs) }
            }
    }

    /**
     * Returns a copy in which only the chosen slot's votesUiModel.state is replaced. When
     * matchInfo is null, the chosen slot is set to null.
     */
    private fun SoccerDayViewConfiguration.withVotingState(
        matchInfo: MatchWidgetUiModel?,
        votingState: MatchVotingView.VotingViewState,
        shouldUpdateFirstMatch: Boolean
    ): SoccerDayViewConfiguration {
        val updatedMatchInfo = matchInfo?.copy(
            votesUiModel = matchInfo.votesUiModel.copy(
                state = votingState
            )
        )

        return if (shouldUpdateFirstMatch) {
            copy(firstMatch = updatedMatchInfo)
        } else {
            copy(secondMatch = updatedMatchInfo)
        }
    }

    /**
     * A present first match updates its voting; an absent one calls hideProgress.
     */
    private fun SoccerDayViewConfiguration.bindFirstMatch(animateVoting: Boolean) {
        firstMatch?.let { match ->
            applyOnView {
                updateVoting(match.matchDetailsUiModel, match.votesUiModel, animateVoting)
            }
        } ?: applyOnView { hideProgress() }
    }

    /**
     * A present second match shows its voting; an absent one calls showEmptyState.
     */
    private fun SoccerDayViewConfiguration.bindSecondMatch(animateVoting: Boolean) {
        secondMatch?.let { match ->
            applyOnView {
                showVoting(match.matchDetailsUiModel, match.votesUiModel, animateVoting)
            }
        } ?: applyOnView { showEmptyState() }
    }

    /**
     * When there is no offer, showRetry is called instead of the banner.
     */
    private fun SoccerDayViewConfiguration.bindOffer() {
        offer?.let { offerUiModel ->
            applyOnView { showOfferBanner(offerUiModel) }
        } ?: applyOnView { showRetry() }
    }

    /**
     * Day switches render without vote animation, while applyVotingToFixture binds with animation.
     */
    private fun bindSelectedDay(model: SoccerDayViewConfiguration?) {
        if (model != null) {
            renderDayView(model, animateVoting = false)
        } else {
            applyOnView { hideContent() }
        }
    }

    /**
     * The first item flagged isSelected picks the day. When none is flagged, the lookup compares
     * with a null id.
     */
    private fun selectCalendarItem(
        calendarItems: List<ContentSwitcherItem>,
        uiModels: List<SoccerDayViewConfiguration>
    ) {
        val selectedItem = calendarItems.find { it.isSelected }
        val model = uiModels.find { it.calendar.itemId == selectedItem?.itemId }
        bindSelectedDay(model)
    }

    /**
     * The fixture list, calendar and title are pushed first, and then the selected day is bound
     * through selectCalendarItem.
     */
    private fun renderSoccerConfiguration(config: SoccerConfigurationUiModel) {
        applyOnView {
            showFixtureList(config.dayViewConfigurations)
            openExternalUrl(config.matchViewUrl)
            showCalendarItems(config.calendarItems)
            config.selectedCalendarItem?.let { selectedCalendarItem ->
                showCalendarItem(selectedCalendarItem)
            }
            setTitle(config.leagueName)
        }
        selectCalendarItem(config.calendarItems, config.dayViewConfigurations)
    }

    /**
     * The view calls follow a fixed order: first match, second match, match count, content
     * visibility, then offer.
     */
    private fun renderDayView(model: SoccerDayViewConfiguration, animateVoting: Boolean) {
        model.bindFirstMatch(animateVoting)
        model.bindSecondMatch(animateVoting)
        applyOnView { showMatchCount(model.tabCount()) }
        // Content is hidden only when both matches are null. Otherwise showError is called.
        if (model.firstMatch == null && model.secondMatch == null) {
            applyOnView { hideContent() }
        } else {
            applyOnView { showError() }
        }
        model.bindOffer()
    }

    /**
     * Every offer interaction is recorded with DEFAULT_WIDGET as its source, whatever the
     * navigation type.
     */
    private fun trackOfferAction(offerUiModel: OfferUiModel, action: SportContentInteractionType) {
        usageEventInteractor.trackMerchantOfferInteraction(
            merchantOfferName = offerUiModel.title,
            action = action,
            source = SportContentSource.DEFAULT_WIDGET,
        )
    }

    companion object
}
