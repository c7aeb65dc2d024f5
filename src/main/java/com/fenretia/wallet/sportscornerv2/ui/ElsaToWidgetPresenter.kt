/*
 * Loads a sports widget, turns it into a UI model of day fixtures and a calendar, and pushes that
 * model to an ElsaToView. It also handles votes, calendar and league selection, promotions and
 * usage tracking. On start, init fetches the widget, then buildUiModel, showUiModel, applyUiModel,
 * showSelectedFixture and applyFixtureSelection run in that order. The presenter keeps no fixture
 * state of its own: callbacks such as onVoteOptionClicked, onCalendarItemSelected and onResult get
 * the current fixture list from the view. Network calls run inside launchCoroutine and
 * runCatching, so a failure becomes either a widget error or a call to handleError.
 */
package com.fenretia.wallet.sportscornerv2.ui

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.SportContentInteractionType
import app.betting.CalendarItem
import voting.MatchVotingUiModel.VotingState
import sportscornerdata.ElsaToDataStore
import elsato.ElsaToRepository
import sportscornerapi.WidgetResponse
import sportscornerdomain.UsageEventInteractor
import sportscornerdomain.WidgetInteractor
import sportscornerui.ElsaToPresenterContract
import elsato.presenter.ElsaToView
import apierror.ApiErrorType
import com.solvibex.skrillpayments.core.data.ApiException
import sportscornermapper.FixtureUiModelMapper
import sportscornermapper.LeagueUiModelMapper
import com.fenretia.wallet.elsato.ui.mapper.MatchVotingUiModelMapper
import app.auth3.ModelProvider as PresenterFacade
import sportscornermodel.FixtureUiModel
import sportscornermodel.LeagueItem
import app.betting.MatchInfo
import app.points.Promotion
import sportscornermodel.ElsaToUiModel
import app.betting.VoteOption
class ElsaToWidgetPresenter(
    private val elsaToRepository: ElsaToRepository,
    private val leagueUiModelMapper: LeagueUiModelMapper,
    private val elsaToDataStore: ElsaToDataStore,
    private val widgetInteractor: WidgetInteractor,
    private val matchVotingUiModelMapper: MatchVotingUiModelMapper,
    private val fixtureUiModelMapper: FixtureUiModelMapper,
    private val usageEventInteractor: UsageEventInteractor,
    presenterFacade: PresenterFacade
) :
    BasePresenter<ElsaToView>(presenterFacade),
    ElsaToPresenterContract {
    override fun init() {
        launchCoroutine {
            // Any failure here shows the widget error, whatever its type, and skips handleError,
            // so an unauthorized or expired session does not reach the base onError.
            runCatching { widgetInteractor.getWidget() }
                .onSuccess { widget -> showUiModel(buildUiModel(widget)) }
                .onFailure { applyOnView(ElsaToView::showWidgetError) }
        }
    }

    override fun onMatchDetailsClicked(matchDetailsUrl: String, matchId: String) {
        // Only matchId is passed to the view; the URL is used just to check that it is not empty,
        // and an empty URL makes the click do nothing.
        if (matchDetailsUrl.isNotEmpty()) applyOnView { openMatchDetails(matchId) }
    }

    override fun onVoteOptionClicked(
        fixtureId: String,
        voteOption: VoteOption,
        fixtures: List<FixtureUiModel>?,
        calendarItem: CalendarItem?
    ) {
        launchCoroutine {
            runCatching {
                // The vote response is mapped to a VotingState. A success patches only the
                // matching match in the fixture list the view passed in; a failure goes through
                // handleError.
                elsaToRepository.vote(fixtureId, voteOption.option)
                    .let(matchVotingUiModelMapper::mapVotingState)
            }
                .onSuccess { votingState ->
                    updateVotingState(
                        fixtureId = fixtureId,
                        fixtures = fixtures,
                        votingState = votingState
                    )
                }
                .onFailure { handleError(it) }
        }
    }

    override fun onWidgetViewed() = usageEventInteractor.trackWidgetViewed()

    override fun onCalendarItemSelected(selectedItem: CalendarItem, list: List<FixtureUiModel>?) {
        // Picks the first fixture whose calendar item id matches. A null list or no match is
        // tracked as false and shows the no-matches state.
        val obj = list?.firstOrNull { it.calendarItem.id == selectedItem.id }
        usageEventInteractor.trackCalendarItemSelected(selectedItem.id, obj != null)
        obj?.also { applyFixtureSelection(it) } ?: applyOnView { showNoMatches() }
    }

    fun handleError(throwable: Throwable) {
        // Only an ApiException whose errorType is UNAUTHORIZED or SESSION_EXPIRED goes to the base
        // onError. Any other exception, including one that is not an ApiException (the chain gives
        // null, which is not true), shows the generic error.
        if ((throwable as? ApiException)
                ?.errorType
                ?.let { it == ApiErrorType.UNAUTHORIZED || it == ApiErrorType.SESSION_EXPIRED } == true
        ) {
            super.onError(throwable)
        } else {
            applyOnView { showGenericError() }
        }
    }

    private fun showUiModel(uiModel: ElsaToUiModel) {
        // Loading is hidden first, so it is hidden in both the blocking and the normal case.
        applyOnView { hideLoading() }
        // When a blocking message is present, only that message is shown, and the fixtures,
        // calendar and selection are not applied at all.
        uiModel.blockingMessage?.also { applyOnView { showBlockingMessage(it) } }
            ?: applyUiModel(uiModel)
    }

    private fun buildUiModel(widget: WidgetResponse): ElsaToUiModel {
        val fixtures = fixtureUiModelMapper.mapFixtures(widget.fixtures)
        // The calendar is built from the fixtures that were already mapped. The selected item is
        // the first one flagged isSelected, or null if none is.
        val calendar = fixtureUiModelMapper.mapCalendar(fixtures)
        return ElsaToUiModel(
            fixtures = fixtures,
            showFavouritesIcon = widget.showFavouritesIcon,
            calendar = calendar,
            selectedCalendarItem = calendar.find { it.isSelected },
            hasFavouriteLeagues = widget.hasFavouriteLeagues,
            blockingMessage = widget.blockingMessage
        )
    }

    private fun buildUiModelForDate(widget: WidgetResponse, date: String): ElsaToUiModel {
        // Sets the selection again to the given date before the calendar is built. For example,
        // with date "d2", only fixtures whose calendarItem.id is "d2" get isSelected true, and all
        // others get false.
        val fixtures = fixtureUiModelMapper
            .mapFixtures(widget.fixtures)
            .map { it.copy(calendarItem = it.calendarItem.copy(isSelected = it.calendarItem.id == date)) }

        val calendar = fixtureUiModelMapper.mapCalendar(fixtures)
        return ElsaToUiModel(
            fixtures = fixtures,
            showFavouritesIcon = widget.showFavouritesIcon,
            calendar = calendar,
            selectedCalendarItem = calendar.find { it.isSelected },
            hasFavouriteLeagues = widget.hasFavouriteLeagues,
            blockingMessage = widget.blockingMessage
        )
    }

    private fun applyUiModel(uiModel: ElsaToUiModel) {
        applyOnView {
            setFixtures(uiModel.fixtures)
            setFavouritesIconVisible(uiModel.showFavouritesIcon)
            setCalendar(uiModel.calendar)
            uiModel.selectedCalendarItem?.let { selectCalendarItem(it) }
            setHasFavouriteLeagues(uiModel.hasFavouriteLeagues)
        }
        // Runs after the view has received fixtures and calendar, and finds the selected day again
        // from the calendar flags to choose which fixture to render.
        showSelectedFixture(uiModel.calendar, uiModel.fixtures)
    }

    private fun showSelectedFixture(calendar: List<CalendarItem>, fixtures: List<FixtureUiModel>) {
        val selectedItem = calendar.find { it.isSelected }
        // When no calendar item is selected, the ids are compared against null.
        fixtures.find { it.calendarItem.id == selectedItem?.id }
            ?.also { applyFixtureSelection(it) }
            ?: applyOnView { showNoMatches() }
    }

    private fun updateVotingState(
        fixtureId: String,
        fixtures: List<FixtureUiModel>?,
        votingState: VotingState
    ) {
        // Each fixture is checked against fixtureId: first against the first match id, then the
        // second. If both match, the first one wins. A matching fixture is copied with the new
        // state and re-rendered at once with isOnboard true. A null or empty result sends nothing
        // to the view.
        val updatedFixtures = fixtures
            ?.map { fixture ->
                when (fixtureId) {
                    fixture.firstMatch?.match?.id -> {
                        val isFirstMatch = true
                        // Passing isFirstMatch as true makes copyWithVotingState replace
                        // firstMatch; the call for the second match uses the default false and
                        // replaces secondMatch.
                        val fixtureUiModel = copyWithVotingState(
                            fixture.firstMatch,
                            fixture,
                            votingState,
                            isFirstMatch
                        )
                        applyFirstMatchState(
                            fixtureUiModel,
                            true
                        )
                        fixtureUiModel
                    }

                    fixture.secondMatch?.match?.id -> {
                        val fixtureUiModel1 = copyWithVotingState(
                            fixture.secondMatch,
                            fixture,
                            votingState
                        )
                        applySecondMatchState(
                            fixtureUiModel1,
                            true
                        )
                        fixtureUiModel1
                    }

                    else -> fixture
                }
            }
            ?.takeIf { it.isNotEmpty() }

        updatedFixtures?.also {
            applyOnView { setFixtures(it) }
        }
    }

    /**
     * Both match slots are always refreshed, each shown or hidden, and then the summary. The
     * promotion is shown or hidden, and the matches section is shown if at least one of the two
     * matches exists.
     */
    private fun applyFixtureSelection(fixture: FixtureUiModel, isOnboard: Boolean = false) {
        applyFirstMatchState(fixture, isOnboard)
        applySecondMatchState(fixture, isOnboard)
        applyOnView { showSummary(fixture.summary) }

        fixture.promotion?.also { applyOnView { showPromotion(it) } } ?: applyOnView { hidePromotion() }

        when {
            fixture.firstMatch != null || fixture.secondMatch != null -> applyOnView { showMatches() }
            else -> applyOnView { showNoMatches() }
        }
    }

    private fun applyFirstMatchState(
        fixture: FixtureUiModel,
        isOnboard: Boolean
    ) {
        // A missing first match hides its slot, so a match from an earlier selection does not stay
        // on screen.
        fixture.firstMatch
            ?.also {
                applyOnView {
                    showFirstMatch(
                        it.match,
                        it.voting,
                        isOnboard
                    )
                }
            }
            ?: applyOnView { hideFirstMatch() }
    }

    private fun applySecondMatchState(
        fixture: FixtureUiModel,
        isOnboard: Boolean
    ) {
        fixture.secondMatch
            ?.also {
                applyOnView {
                    showSecondMatch(
                        it.match,
                        it.voting,
                        isOnboard
                    )
                }
            }
            ?: applyOnView { hideSecondMatch() }
    }

    private fun copyWithVotingState(
        matchInfo: MatchInfo?,
        fixtureUiModel: FixtureUiModel,
        votingState: VotingState,
        shouldUpdateFirstMatch: Boolean = false
    ): FixtureUiModel {
        // Only votingState inside voting changes. If matchInfo is null, the chosen slot is set to
        // null.
        val matchInfoVoting = matchInfo
            ?.copy(
                voting = matchInfo.voting.copy(votingState = votingState)
            )

        return when {
            // The flag picks which slot receives the copy; the other slot stays as it was.
            shouldUpdateFirstMatch -> fixtureUiModel.copy(firstMatch = matchInfoVoting)
            else -> fixtureUiModel.copy(secondMatch = matchInfoVoting)
        }
    }

    override fun onFavouritesChanged(isEnabled: Boolean) {
        // Only tracks the change and asks the view to refresh; no data is reloaded here.
        usageEventInteractor.trackFavouritesChanged(isEnabled)
        applyOnView { refreshFavourites() }
    }

    override fun onLeagueSelected(date: String, leagueWidgetUiModel: LeagueItem) {
        launchCoroutine {
            runCatching {
                // The league widget is rebuilt with date as the selected day and applied directly
                // through applyUiModel. Unlike init, this path does not check blockingMessage and
                // does not call hideLoading.
                widgetInteractor.getLeagueWidget(leagueWidgetUiModel.leagueId, leagueWidgetUiModel.seasonId)
            }
                .map { widget -> buildUiModelForDate(widget, date) }
                .onSuccess(::applyUiModel)
                .onFailure { applyOnView(ElsaToView::showWidgetError) }
        }
    }

    override fun onLeaguesSelectorClicked(calendarItem: CalendarItem?) {
        launchCoroutine {
            runCatching {
                // first throws when no mapped league id equals the calendar item id, and that
                // includes a null calendarItem unless a league id is null. runCatching catches it
                // and sends it to handleError, which shows the generic error.
                val selectedLeague = elsaToRepository.getLeagues()
                    .let { favouriteLeagues -> leagueUiModelMapper.mapLeagues(favouriteLeagues) }
                    .first { it.id == calendarItem?.id }
                // Terms are fetched only after a league is found.
                selectedLeague to elsaToDataStore.getTerms()
            }
                .onSuccess { (league, terms) ->
                    usageEventInteractor.trackLeaguesSelectorOpened()
                    applyOnView { openLeaguesSelector(league, terms) }
                }
                .onFailure { handleError(it) }
        }
    }

    override fun onResult(list: List<FixtureUiModel>?, calendarItem: CalendarItem?, requestCode: Int) {
        // Other request codes are ignored. When no fixture or promotion matches, an empty link is
        // passed to the view.
        if (requestCode == 105) {
            val promotion = list?.firstOrNull { it.calendarItem.id == calendarItem?.id }?.promotion
            applyOnView { openPromotionLink(promotion?.link ?: "") }
        }
    }

    override fun onPromotionClicked(promotion: Promotion) {
        // The interaction is tracked before the view opens the promotion.
        usageEventInteractor.trackPromotionInteraction(promotion.id, SportContentInteractionType.SELECT)
        applyOnView { openPromotion(promotion) }
    }

    companion object
}
