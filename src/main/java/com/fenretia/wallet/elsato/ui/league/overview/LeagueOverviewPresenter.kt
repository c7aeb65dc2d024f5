/*
 * Drives the league overview screen: applyFilter remembers the league and filter, then collects a
 * repository flow whose every value starts a page load that maps statistics, sections and matches
 * and pushes them to the view. A filter's item id doubles as the index of its matches tab, both
 * when a page loads and when the user switches filters. Usage tracking first fetches the season id
 * and drops the event silently if that lookup throws. The job, lastLeagueId and lastFilterId are
 * shared: onPause cancels the job and onRetry replays the last applyFilter.
 */
package com.fenretia.wallet.elsato.ui.league.overview

import androidx.lifecycle.LifecycleOwner

import app.auth3.ModelProvider
import app.filters.ContentSwitcherItem
import app.matches.isSessionError
import app.matchdetails.MatchDetailsUiModel
import app.lorrilio.LeagueSectionUiModel
import app.lorrilio.LorriLioModel
import app.lorrilio.StatisticUiModel
import app.overview.LeagueOverviewContract
import app.overview.OverviewView
import app.resources6.StringResources

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.ui.league.overview.mapper.MatchesFiltersProvider
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

import league.ui.LeagueOverviewMatchMapper
import league.ui.LeagueSectionMapper
import league.ui.LeagueStatisticsMapper

import elsato.LeagueRepository
import elsato.ui.mapper.ElsaToErrorType

class LeagueOverviewPresenter(
    presenterFacade: ModelProvider,
    private val leagueRepository: LeagueRepository,
    private val statisticUiModelMapper: LeagueStatisticsMapper,
    private val leagueSectionUiModelMapper: LeagueSectionMapper,
    private val cydeToUiModelMapper: LeagueOverviewMatchMapper,
    private val cydeToFiltersProvider: MatchesFiltersProvider,
    private val leagueStateUiMapper: ElsaToErrorStateUiMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
) : BasePresenter<OverviewView>(presenterFacade), LeagueOverviewContract {

    /**
     * Only the collection started by the latest applyFilter is kept here, since each new call
     * cancels the previous one first.
     */
    private var job: Job? = null

    /**
     * Stays null until the first applyFilter, so onRetry does nothing before then.
     */
    private var lastLeagueId: String? = null
    private var lastFilterId: String = ""

    override fun onStart() {
        applyOnView { showProgress() }
    }

    // Loads the overview again with the league and filter of the last applyFilter.
    override fun onRetry() {
        lastLeagueId?.let { applyFilter(it, lastFilterId) }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // After pause, no further flow values reach loadOverviewPage until applyFilter runs again.
        job?.cancel()
    }

    override fun openMatch(matchDetailsUiModel: MatchDetailsUiModel, matchUrl: String) {
        // An empty URL skips both the share request and the tracking event.
        if (matchUrl.isNotEmpty()) {
            applyOnView { shareMatch(matchUrl, matchDetailsUiModel.eventId) }
            launchCoroutine {
                runCatching {
                    leagueRepository.getSeasonId()
                }.onSuccess { seasonId ->
                    usageEventInteractor.trackTournamentMatch(
                        tournamentName = seasonId,
                        matchDetailsUiModel = matchDetailsUiModel,
                        source = SportContentSource.TOURNAMENT
                    )
                }
            }
        }
    }

    override fun applyFilter(
        leagueId: String,
        activeFilterId: String
    ) {
        // Saved before the flow starts, so onRetry can replay this request even when loading
        // fails.
        lastLeagueId = leagueId
        lastFilterId = activeFilterId
        job?.cancel()
        // Each emitted value becomes the seasonId of a fresh loadOverviewPage, so every emission
        // redraws the whole page. catch sends a flow failure to handleError, and the collection
        // then ends.
        job = leagueRepository.observeLeagueName()
            .onEach { seasonId ->
                loadOverviewPage(leagueName = leagueId, seasonId = seasonId, selectedItemId = activeFilterId)
            }
            .catch { handleError(it) }
            .collectInPresenterScope()
    }

    override fun showFilteredMatches(
        filter: ContentSwitcherItem,
        items: List<LorriLioModel>
    ) {
        // The id must parse to an index inside items: "1" picks items[1]; a non-numeric id throws
        // NumberFormatException.
        val matchItemIndex = filter.itemId.toInt()
        showMatchSelection(items[matchItemIndex], matchItemIndex)
        applyOnView { highlightFilter(filter.itemId) }
        launchCoroutine {
            runCatching {
                leagueRepository.getSeasonId()
            }.onSuccess { seasonId ->
                usageEventInteractor.trackTournamentMatchesFilter(seasonId, items[matchItemIndex], filter.itemId, SportContentSource.TOURNAMENT)
            }
        }
    }

    /**
     * A failed season id lookup only drops the schedule event; the empty state is requested either
     * way.
     */
    override fun onDataLoaded() {
        launchCoroutine {
            runCatching {
                leagueRepository.getSeasonId()
            }.onSuccess { seasonId ->
                usageEventInteractor.trackTournamentSchedule(seasonId)
            }
        }
        applyOnView {
            showEmptyState()
        }
    }

    /**
     * runCatching wraps only getLeagueOverview, so only its failure reaches handleError;
     * exceptions from the mappers or view calls in onSuccess are not routed there. Views update in
     * a fixed order: statistics, sections, matches, then the match URL and hiding progress.
     */
    private fun loadOverviewPage(leagueName: String, seasonId: String, selectedItemId: String) = launchCoroutine {
        runCatching {
            leagueRepository.getLeagueOverview(leagueName, seasonId)
        }.onSuccess { leagueOverviewUiModel ->
            renderStatistics(statisticUiModelMapper.mapStatistics(leagueOverviewUiModel.leagueInfoStats))
            showSectionsList(leagueSectionUiModelMapper.mapSections(leagueOverviewUiModel.sections))
            showMatches(cydeToUiModelMapper.mapOverview(leagueOverviewUiModel.matches), selectedItemId)
            applyOnView {
                openMatchUrl(leagueOverviewUiModel.matchViewUrl)
                // The skeleton goes once the page is drawn (the view's hideLoading hides the match cards).
                hideProgress()
            }
        }.onFailure(::handleError)
    }

    private fun showSectionsList(sectionsList: List<LeagueSectionUiModel>) {
        // An empty list hides the sections block instead of drawing it empty.
        if (sectionsList.isNotEmpty()) {
            applyOnView { updateSections(sectionsList) }
        } else {
            applyOnView { hideSections() }
        }
    }

    private fun renderStatistics(statistics: List<StatisticUiModel>) {
        if (statistics.isNotEmpty()) {
            applyOnView { showStatistics(statistics) }
        } else {
            applyOnView { hideStatistics() }
        }
    }

    /**
     * Nulls are dropped only for the list; the tab index still reads the raw list, so with [A,
     * null] the list shows A alone, while tab 1 shows the latest-results message.
     */
    private fun showMatches(lorriLioModels: List<LorriLioModel?>, activeFilterId: String) {
        applyOnView { showMatches(lorriLioModels.filterNotNull()) }
        // Filters are built only when at least one model is non-null.
        if (lorriLioModels.filterNotNull().isNotEmpty()) {
            val filterItems = cydeToFiltersProvider.buildFilters(activeFilterId)
            applyOnView {
                navigateBack()
                showFilters(filterItems)
                highlightFilter(filterItems.firstOrNull { it.isSelected }?.itemId.orEmpty())
            }
            // The selected filter's id is the index of its matches tab.
            filterItems.first { it.isSelected }.let {
                // The selected filter's id must parse to an index within lorriLioModels. A null
                // entry at that index shows that tab's message instead of match details.
                val selectedTabId = it.itemId.toInt()
                showMatchSelection(
                    lorriLioModels[selectedTabId],
                    selectedTabId
                )
            }
        } else {
            // Reached when the list is empty or every entry is null.
            applyOnView { hideLoading() }
        }
    }

    /**
     * The id picks the message text when the tab has no model.
     */
    private fun showMatchSelection(lorriLioModel: LorriLioModel?, id: Int) {
        if (lorriLioModel != null) {
            applyOnView { hideEmptyStateImage() }
            showMatchDetails(lorriLioModel.firstMatch)
            showMatchExtras(lorriLioModel.secondMatch)
        } else {
            applyOnView { showMessage(getStringByTabId(id)) }
        }
    }

    private fun getStringByTabId(
        tabId: Int,
    ): Int = when (tabId) {
        0 -> StringResources.app_matches_message_upcoming_matches
        1 -> StringResources.app_matches_message_latest_results
        else -> 0
    }

    /**
     * A missing first match shows the loading state instead of a summary.
     */
    private fun showMatchDetails(matchDetailsUiModel: MatchDetailsUiModel?) {
        if (matchDetailsUiModel != null) {
            applyOnView { showMatchSummary(matchDetailsUiModel) }
        } else {
            applyOnView { showLoading() }
        }
    }

    /**
     * A missing second match hides the extra content.
     */
    private fun showMatchExtras(matchDetailsUiModel: MatchDetailsUiModel?) {
        if (matchDetailsUiModel != null) {
            applyOnView { showMatchDetails(matchDetailsUiModel) }
        } else {
            applyOnView { hideContent() }
        }
    }

    /**
     * Only the entry at changedPosition is flipped, and its new state is stored under its title: a
     * collapsed section at position 2 is saved as expanded and copied with isExpanded true. A
     * position outside the list changes and stores nothing, but the list is still sent to the
     * view.
     */
    override fun showItems(items: List<LeagueSectionUiModel>, changedPosition: Int) {
        items.mapIndexed { index, sectionUiModel ->
            when (index) {
                changedPosition -> {
                    leagueRepository.setSectionExpanded(sectionUiModel.title, !sectionUiModel.isExpanded)
                    sectionUiModel.copy(
                        isExpanded = !sectionUiModel.isExpanded
                    )
                }

                else -> sectionUiModel
            }
        }.let { sections -> applyOnView { showSections(sections, changedPosition) } }
    }

    /**
     * Session errors go to BasePresenter.onError; any other failure becomes the LEAGUES_ERROR
     * state, whatever its cause.
     */
    fun handleError(throwable: Throwable) = if (throwable.isSessionError()) {
        super.onError(throwable)
    } else {
        applyOnView { showError(leagueStateUiMapper.toErrorState(ElsaToErrorType.LEAGUES_ERROR)) }
    }

    companion object
}
