/*
 * Drives a team page. openFilteredMatches shows progress and loads the team's data from
 * teamsRepository in a coroutine. The data is mapped, then either rendered or passed to
 * handleError. Rendering sends matches, standings, form and player items to the view, skipping any
 * empty part, then opens the match URL and hides progress. The selected filter's itemId is used as
 * an index into the match list, both on the first render and in showFilterResults. The other
 * navigator overrides record a usage event before they update the view.
 */
package com.fenretia.wallet.elsato.ui.team.overview

import androidx.annotation.StringRes
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.ui.league.overview.mapper.MatchesFiltersProvider
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import app.filters.ContentSwitcherItem
import elsato.ui.mapper.ElsaToErrorType
import app.auth3.ModelProvider
import app.matchdetails.MatchDetailsUiModel
import app.matchdetails.OutcomeIndicator
import app.lorrilio.LorriLioModel
import elsato.TeamsRepository
import app.resources6.StringResources
import app.matches.isSessionError
import team.details.TeamDetailsNavigator
import team.details.TeamDetailsView
import gallanix.mapper.GallaNixUiModelMapper
import app.gallanix.GallaNixConfiguration
import app.gallanix.GallaNixItem
import app.gallanix.TeamStandingsUiModel

class GallaNixPresenter(
    presenterFacade: ModelProvider,
    private val teamsRepository: TeamsRepository,
    private val cydeToFiltersProvider: MatchesFiltersProvider,
    private val gallaNixConfigurationMapper: GallaNixUiModelMapper,
    private val elsaToErrorStateUiMapper: ElsaToErrorStateUiMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor
) : BasePresenter<TeamDetailsView>(presenterFacade), TeamDetailsNavigator {

    /**
     * A null model means the summary is not available yet, so a loading state is shown instead.
     */
    private fun updateMatchDetails(matchDetailsUiModel: MatchDetailsUiModel?) {
        if (matchDetailsUiModel != null) {
            applyOnView { showMatchSummary(matchDetailsUiModel) }
        } else {
            applyOnView { showLoading() }
        }
    }

    /**
     * Unlike updateMatchDetails, a null model hides the content instead of showing loading.
     */
    private fun updateStatistics(matchDetailsUiModel: MatchDetailsUiModel?) {
        if (matchDetailsUiModel != null) {
            applyOnView { showMatchDetails(matchDetailsUiModel) }
        } else {
            applyOnView { hideContent() }
        }
    }

    // Message shown when the filter at the given index has no matches
    @StringRes
    private fun getErrorStringRes(id: Int) = when (id) {
        // Any id other than 0 or 1 returns 0 instead of a string resource.
        0 -> StringResources.noMatchesForFirstFilter
        1 -> StringResources.noMatchesForSecondFilter
        else -> 0
    }

    private fun updateForm(form: List<OutcomeIndicator>) {
        if (form.isNotEmpty()) {
            applyOnView {
                // The view receives a mutable copy of the list, not the list that was passed in.
                showTeamForm(form.toMutableList())
            }
        }
    }

    private fun updateItems(items: List<GallaNixItem>) {
        if (items.isNotEmpty()) {
            applyOnView {
                showPlayers(items)
            }
        }
    }

    /**
     * Nulls are removed before the view gets the list, but the selection below indexes the
     * unfiltered list. A null at the selected position therefore reaches selectMatch and shows the
     * empty-filter message.
     */
    private fun showMatches(lorriLioModels: List<LorriLioModel?>, activeFilterId: String) {
        applyOnView { showMatches(lorriLioModels.filterNotNull()) }
        // For example, [null, null] shows an empty list, hides loading, and builds no filters.
        if (lorriLioModels.filterNotNull().isEmpty()) {
            applyOnView { hideLoading() }
        } else {
            val filters = cydeToFiltersProvider.buildFilters(activeFilterId)
            applyOnView {
                navigateBack()
                showFilters(filters)
                // For example, with filters "0" and "1" where "1" is selected, "1" is highlighted
                // and selectMatch(lorriLioModels[1], 1) follows.
                val defaultSelectedId = filters.firstOrNull { it.isSelected }?.itemId.orEmpty()
                highlightFilter(defaultSelectedId)
            }
            // The selected filter's itemId doubles as a position in lorriLioModels, so it must
            // parse as an Int inside the list's range.
            val selectedMatchesId =
                filters.first { it.isSelected }.itemId.toInt()
            selectMatch(lorriLioModels[selectedMatchesId], selectedMatchesId)
        }
    }

    private fun renderGallaNix(
        gallaNix: GallaNixConfiguration,
        activeFilterId: String
    ) {
        // Matches come first, so the selected match and its message are applied before the other
        // sections.
        showMatches(gallaNix.matches, activeFilterId)
        updateStandings(gallaNix.teamStandings)
        updateForm(gallaNix.formOutcomeIndicatorList)
        updateItems(gallaNix.infoStatsUiModel)
        applyOnView {
            // Progress is hidden only after every section has been sent to the view.
            openMatchUrl(gallaNix.matchViewUrl)
            hideProgress()
        }
    }

    /**
     * When the model is present, firstMatch feeds the summary and secondMatch feeds the
     * statistics. The id matters only for choosing the message when the model is null.
     */
    private fun selectMatch(lorriLioModel: LorriLioModel?, id: Int) {
        if (lorriLioModel != null) {
            applyOnView { hideMessage() }
            updateMatchDetails(lorriLioModel.firstMatch)
            updateStatistics(lorriLioModel.secondMatch)
        } else {
            applyOnView { showMessage(getErrorStringRes(id)) }
        }
    }

    private fun updateStandings(teamStandings: List<TeamStandingsUiModel>) {
        if (teamStandings.isNotEmpty()) {
            applyOnView {
                showItems(teamStandings.toMutableList())
            }
        }
    }

    override fun openTeamSquad(teamName: String) {
        // The event is tracked before the view switches to its empty state.
        usageEventInteractor.trackTeamView(teamName)
        applyOnView { showEmptyState() }
    }

    override fun openFilteredMatches(teamId: String, activeFilterId: String) {
        // The matching hideProgress comes from renderGallaNix on success or handleError on
        // failure.
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching {
                // Only failures from getGallaNix reach onFailure, because Result.map rethrows
                // whatever the mapper throws.
                teamsRepository.getGallaNix(teamId)
            }.map {
                // The mapper runs only on a successful repository result.
                gallaNixConfigurationMapper.mapGallaNix(it)
            }
                .onSuccess { gallaNix ->
                    renderGallaNix(gallaNix, activeFilterId)
                }
                .onFailure { throwable ->
                    handleError(throwable)
                }
        }
    }

    fun handleError(throwable: Throwable) {
        // Session errors go to BasePresenter.onError, so this branch does not call hideProgress
        // itself.
        if (throwable.isSessionError()) {
            super.onError(throwable)
        } else {
            applyOnView {
                hideProgress()
                showErrorState(elsaToErrorStateUiMapper.toErrorState(ElsaToErrorType.TEAM_ERROR))
            }
        }
    }

    override fun openLeague(leagueId: String, leagueName: String) {
        // An empty leagueId skips both the tracking and the navigation.
        if (leagueId.isNotEmpty()) {
            usageEventInteractor.trackTeamTournament(leagueName)
            applyOnView { showLeagueTable(leagueId) }
        }
    }

    override fun showMatchDetails(
        matchDetailsUiModel: MatchDetailsUiModel,
        matchUrl: String,
        teamName: String
    ) {
        // An empty matchUrl means nothing is tracked or shared.
        if (matchUrl.isNotEmpty()) {
            usageEventInteractor.trackTeamMatch(teamName, matchDetailsUiModel)
            applyOnView { shareMatch(matchUrl, matchDetailsUiModel.eventId) }
        }
    }

    override fun showFilterResults(
        filter: ContentSwitcherItem,
        items: List<LorriLioModel>,
        teamName: String
    ) {
        // The itemId must parse as an Int within the range of items. For example, "1" tracks and
        // selects items[1], and the view highlights the original string "1".
        val filterId = filter.itemId.toInt()
        usageEventInteractor.trackTeamMatchesFilter(teamName, items[filterId], filter.itemId)
        selectMatch(items[filterId], filterId)
        applyOnView {
            highlightFilter(filter.itemId)
        }
    }

    companion object
}
