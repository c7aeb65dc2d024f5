/*
 * Presenter behind a football dashboard view that fetches fixtures through the games interactor
 * and maps them with the dashboard configuration mapper. It then pushes the result to the view
 * through applyOnView, where renderPage shows either an empty state or the leagues. Offers load in
 * their own launch, are filtered by target group and are shown only when some remain. Offer
 * clicks, league clicks and match-detail requests turn into usage events plus navigation calls on
 * the view. Votes are submitted one at a time, tracked through voteJob, and a successful vote
 * refreshes the leagues from the repository. A DataException whose reason is session expired or
 * unauthorized goes to the base onError, and other failures show a local error.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.SportContentInteractionType
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.elsato.domain.interactor.GetSoccerGamesInteractor
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.domain.repository.ElsaToRemoteConfig
import com.fenretia.wallet.elsato.ui.mapper.MatchUrlProvider
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import dashboardmapper.DashboardConfigurationMapper
import dashboardmapper.FootballLeaguesUiMapper
import dashboardmodel.FootballPageConfig
import dashboardmodel.FootballPageConfiguration
import footballdashboard.FootballDashboardContract
import footballdashboard.FootballDashboardView
import kotlinx.coroutines.Job
import app.matchdetails.MatchDetailsUiModel
import app.error2.ErrorReason
import app.offers.OfferUiModel
import offermodel.VoteOptionUiModel
import app.auth3.ModelProvider as PresenterFacade
import sportsmodel.MatchVotes
import sportsmodel.OfferAction
import sportsmodel.OfferData
import sportsmodel.OffersData
import sportsmodel.TargetGroup
import elsato.ElsaToRepository
import sportsresources.R
import uimapper.ErrorStateType
import uimapper.OfferUiModelMapper
import app.elsato.interactor.SubmitVoteInteractor
internal class FootballDashboardPresenter(
    private val elsaToRepository: ElsaToRepository,
    private val getSoccerGamesInteractor: GetSoccerGamesInteractor,
    private val submitVoteInteractor: SubmitVoteInteractor,
    private val dashboardConfigurationMapper: DashboardConfigurationMapper,
    private val offerUiModelMapper: OfferUiModelMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    private val matchUrlProvider: MatchUrlProvider,
    private val elsaToRemoteConfig: ElsaToRemoteConfig,
    private val footballLeaguesUiMapper: FootballLeaguesUiMapper,
    private val elsaToErrorStateUiMapper: ElsaToErrorStateUiMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<FootballDashboardView>(presenterFacade),
    FootballDashboardContract.Presenter {

    /**
     * Holds the job of the latest vote submission, or null before any vote, so onVoteOptionClicked
     * can ignore clicks while a submission is still running.
     */
    private var voteJob: Job? = null

    override fun onMatchDetailsRequested(matchDetailsUrl: String, matchDetailsUiModel: MatchDetailsUiModel) {
        // An empty URL means nothing is logged and nothing is opened.
        if (matchDetailsUrl.isNotEmpty()) {
            usageEventInteractor.logMatchDetailsOpened(
                source = SportContentSource.DETAILED_VIEW,
                card = matchDetailsUiModel
            )
            // The final URL is built from the given base URL and the model's fixtureId, so the
            // view never sees the raw matchDetailsUrl.
            val builtUrl = matchUrlProvider.provideUrl(matchDetailsUrl, matchDetailsUiModel.fixtureId())
            applyOnView { view -> view.openMatchDetails(builtUrl) }
        }
    }

    override fun onOfferClicked(offerUiModel: OfferUiModel?) {
        // The REDIRECT event is logged before the null check, so a null offer still logs an event
        // with an empty banner id.
        trackOfferInteraction(offerUiModel, SportContentInteractionType.REDIRECT)
        // Only the three DETAILS actions navigate here, and any other action is logged but does
        // nothing.
        offerUiModel?.let { offerUi ->
            when (offerUi.action()) {
                OfferAction.NAVIGATE_TO_DETAILS_EXTERNAL_WEBVIEW ->
                    applyOnView { view -> view.openExternalWebView(offerUi.url()) }

                OfferAction.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW_WITH_SESSION ->
                    applyOnView { view -> view.openInternalWebViewWithSession(offerUi.url()) }

                OfferAction.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW ->
                    applyOnView { view -> view.openInternalWebView(offerUi.url()) }

                else -> {

                }
            }
        }
    }

    override fun onOfferSelected(offer: OfferUiModel) {
        // Direct navigation actions log a SELECT event and open the URL right away. The DETAILS
        // actions open the offer details screen without logging, and UNKNOWN does neither.
        when (offer.action()) {
            OfferAction.NAVIGATE_TO_INTERNAL_WEBVIEW_WITH_SESSION -> {
                trackOfferInteraction(offer, SportContentInteractionType.SELECT)
                applyOnView { view -> view.openInternalWebViewWithSession(offer.url()) }
            }

            OfferAction.NAVIGATE_TO_EXTERNAL_WEBVIEW -> {
                trackOfferInteraction(offer, SportContentInteractionType.SELECT)
                applyOnView { view -> view.openExternalWebView(offer.url()) }
            }

            OfferAction.NAVIGATE_TO_INTERNAL_WEBVIEW -> {
                trackOfferInteraction(offer, SportContentInteractionType.SELECT)
                applyOnView { view -> view.openInternalWebView(offer.url()) }
            }

            OfferAction.NAVIGATE_TO_DETAILS_EXTERNAL_WEBVIEW,
            OfferAction.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW_WITH_SESSION,
            OfferAction.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW ->
                applyOnView { view -> view.openOfferDetails(offer) }

            OfferAction.UNKNOWN -> {
                /* no-op */
            }
        }
    }


    override fun onLeagueClicked(leagueId: String, leagueName: String) {
        // When live integration is off, a league click is ignored completely, with no event and no
        // navigation.
        if (elsaToRemoteConfig.isLiveIntegrationActive()) {
            usageEventInteractor.logLeagueClicked(leagueName)
            applyOnView { view -> view.openLeague(leagueId) }
        }
    }

    /**
     * Search path: fetches games for the query and maps them with the live flag false. It logs the
     * query (null becomes "") with the total game count, then renders with the page config's query
     * replaced by this one, null included.
     */
    override fun loadSoccerLeaguesFixtures(query: String?, footballPageConfig: FootballPageConfig) {
        launch {
            runCatching { getSoccerGamesInteractor.getSoccerGames(query = query) }
                .onSuccess { fixturesData ->
                    val fixturesConfig = dashboardConfigurationMapper.map(
                        fixturesData,
                        false,
                        elsaToRemoteConfig.isLiveIntegrationActive()
                    )
                    usageEventInteractor.logSearch(query.orEmpty(), fixturesConfig.allGamesCount())
                    renderPage(fixturesConfig, footballPageConfig.copy(query = query))
                }.onFailure { handleError(it) }
        }
    }

    override fun onFilterOptionSelected(filterId: String, footballPageConfig: FootballPageConfig) {
        // Only an id equal to LIVE_GAMES_FILTER_OPTION_ID selects the live path, and every other
        // id is treated as a league filter.
        val isLiveOptionSelected = filterId == LIVE_GAMES_FILTER_OPTION_ID
        launch {
            runCatching {
                // Live filter: no league id and permissionsStatus true. Otherwise the stored query
                // is passed as the league id and permissionsStatus is false.
                val leagueId = if (isLiveOptionSelected) {
                    null
                } else {
                    footballPageConfig.query()
                }
                getSoccerGamesInteractor.getSoccerGamesByFilter(
                    leagueId = leagueId,
                    permissionsStatus = isLiveOptionSelected
                )
            }.onSuccess { fixturesData ->
                val fixturesConfig = dashboardConfigurationMapper.map(
                    fixturesData,
                    isLiveOptionSelected,
                    elsaToRemoteConfig.isLiveIntegrationActive()
                )
                trackLiveFilter(isLiveOptionSelected, fixturesConfig.allGamesCount(), fixturesConfig.liveGamesCount())
                // Unlike the search path, the incoming page config is rendered unchanged.
                renderPage(fixturesConfig, footballPageConfig)
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun init(footballPageConfig: FootballPageConfig) {
        // The loading indicator is shown only when the config asks for it, and offers start
        // loading before fixtures in a separate launch, so either may finish first.
        if (footballPageConfig.shouldShowLoading()) {
            applyOnView { view -> view.showLoading() }
        }
        loadOffers()
        launch {
            runCatching {
                // The initial fetch uses the stored query, and the mapped result decides
                // showLiveGames. shouldShowLoading is cleared so the config handed to the view no
                // longer requests loading.
                getSoccerGamesInteractor.getSoccerGames(footballPageConfig.query())
            }.onSuccess { fixtures ->
                val fixturesConfig = dashboardConfigurationMapper.map(
                    fixtures,
                    false,
                    elsaToRemoteConfig.isLiveIntegrationActive()
                )
                val dashboardConfig = footballPageConfig.copy(
                    showLiveGames = fixturesConfig.hasLiveGames(),
                    shouldShowLoading = false
                )
                renderPage(fixturesConfig, dashboardConfig)
            }.onFailure { handleError(it) }
        }
    }

    /**
     * Public so the fetch paths above share it. Auth failures are handed to the base presenter,
     * and every other failure hides both refresh and loading before showing the football dashboard
     * error state.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is DataException && (throwable.reason == ErrorReason.SESSION_EXPIRED || throwable.reason == ErrorReason.UNAUTHORIZED)) {
            super.onError(throwable)
        } else {
            applyOnView { view ->
                view.hideRefreshing()
                view.hideLoading()
                view.showErrorState(elsaToErrorStateUiMapper.map(ErrorStateType.FOOTBALL_DASHBOARD_ERROR))
            }
        }
    }

    override fun onVoteOptionClicked(
        fixtureUuid: String,
        voteOption: VoteOptionUiModel,
        matchDetailsUiModel: MatchDetailsUiModel
    ) {
        // A new vote is only submitted once the previous one has finished.
        val voteJobStarted = voteJob?.isCompleted ?: true
        // True when no vote was sent yet (null) or the last one completed. A click during a
        // running submission is dropped, not queued.
        if (voteJobStarted) {
            // Stored before the coroutine finishes so the next click sees the running job.
            voteJob = launch {
                runCatching {
                    submitVoteInteractor.submitVote(
                        fixtureUuid = fixtureUuid,
                        voteOptionUiModel = voteOption,
                        source = SportContentSource.DETAILED_VIEW,
                        fixturesDetailsUiModel = matchDetailsUiModel
                    )
                }.onSuccess { matchVotes ->
                    handleVotingSuccess(fixtureUuid, matchVotes)
                }.onFailure { throwable ->
                    handleVoteError(throwable)
                }
            }
        }
    }

    /**
     * Same auth check as handleError, but other failures only show a vote error and leave the page
     * content as it is.
     */
    private fun handleVoteError(throwable: Throwable) {
        if (throwable is DataException && (throwable.reason == ErrorReason.UNAUTHORIZED || throwable.reason == ErrorReason.SESSION_EXPIRED)) {
            super.onError(throwable)
        } else {
            applyOnView { view -> view.showVoteError() }
        }
    }

    /**
     * Runs in its own launch after the vote job: saves the returned votes for the fixture, then
     * reads all votes back and maps them with the calendar icon hidden. There is no failure
     * branch, so a failing save or fetch leaves the shown leagues unchanged.
     */
    private fun handleVotingSuccess(fixtureUuid: String, matchVotes: MatchVotes) {
        launch {
            runCatching {
                elsaToRepository.saveVotes(fixtureUuid, matchVotes)
                elsaToRepository.fetchVotes()
            }.onSuccess { leaguesWithFixtures ->
                val leagues = footballLeaguesUiMapper.map(
                    orderedLeaguesWithFixtures = leaguesWithFixtures,
                    showCalendarIcon = false,
                    isLiveIntegrationActive = elsaToRemoteConfig.isLiveIntegrationActive()
                )
                applyOnView { view ->
                    view.showLeagues(leagues)
                }
            }
        }
    }

    /**
     * A failed offers load only hides the offers loading indicator and never shows the page error
     * state.
     */
    private fun loadOffers() {
        launch {
            runCatching { elsaToRepository.getOffers() }
                .onSuccess { offers -> renderOffers(offers) }
                .onFailure { applyOnView { view -> view.hideOffersLoading() } }
        }
    }

    private fun renderOffers(offers: OffersData) {
        val offerList = filterOffersByTargetGroup(offers)
        val mappedOffers = offerUiModelMapper.map(offerList)
        // When no offers are left after filtering, only the offers loading indicator is hidden.
        if (mappedOffers.isNotEmpty()) {
            // The offers area is made visible and filled before its loading indicator is hidden.
            applyOnView { view ->
                view.showOffers()
                view.setOffers(mappedOffers)
                view.hideOffersLoading()
            }
        } else {
            applyOnView { view -> view.hideOffersLoading() }
        }
    }

    private fun filterOffersByTargetGroup(offerList: OffersData): List<OfferData> {
        // NONE and CONTROL show no offers and VARIANT and DEFAULT show all of them. UNKNOWN is
        // reported to the crash reporter and also yields no offers.
        return when (offerList.targetGroup()) {
            TargetGroup.NONE,
            TargetGroup.CONTROL -> emptyList()

            TargetGroup.VARIANT,
            TargetGroup.DEFAULT -> offerList.offers()

            TargetGroup.UNKNOWN -> {
                crashReporter().logException(IllegalStateException("Unknown target group for offers"))
                emptyList()
            }
        }
    }

    private fun renderPage(
        fixturesConfig: FootballPageConfiguration,
        footballPageConfig: FootballPageConfig
    ) {
        // Common content setup runs for every render, including hiding loading, so a successful
        // fetch always replaces the loading state.
        applyOnView { view ->
            view.hideLoading()
            view.showContent()
            view.setPageConfig(footballPageConfig)
            view.showFilterOptions(fixturesConfig.filterOptions())
            view.showLeagueSelector(fixturesConfig.leagueSelector())
            view.setTitle(R.string.ElsaTo_football_title_label)
        }
        // An empty state takes precedence, and leagues are shown only when the mapped config has
        // no empty state, never both.
        if (fixturesConfig.emptyState() != null) {
            applyOnView { view ->
                view.showEmptyState(fixturesConfig.emptyState())
            }
        } else {
            applyOnView { view ->
                view.showLeagues(fixturesConfig.leagues())
            }
        }
    }

    private fun trackOfferInteraction(
        offerUiModel: OfferUiModel?,
        action: SportContentInteractionType
    ) {
        // Falls back to an empty banner id when the offer or its banner id is null, so an event is
        // logged in every case.
        val bannerId = offerUiModel?.bannerId().orEmpty()
        usageEventInteractor.logBannerInteraction(
            bannerId = bannerId,
            action = action,
            source = SportContentSource.DETAILED_VIEW
        )
    }

    private fun trackLiveFilter(
        isLiveFilterEnabled: Boolean,
        allEventsCount: Int,
        liveEventsCount: Int
    ) {
        usageEventInteractor.logLiveFilterToggled(
            liveFilterEnabled = isLiveFilterEnabled,
            allEventsCount = allEventsCount,
            liveEventsCount = liveEventsCount
        )
    }

    companion object {
        /**
         * Compared with the incoming filterId in onFilterOptionSelected, and exposed for tests
         * through VisibleForTesting.
         */
        @VisibleForTesting
        const val LIVE_GAMES_FILTER_OPTION_ID = "2"
    }
}
