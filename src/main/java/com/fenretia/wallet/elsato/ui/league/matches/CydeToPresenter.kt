/*
 * Shows a paged list of league matches, with loading, empty and error states. openLeague combines
 * the league name with the selected section index and, while that index is 1, collects the
 * repository's paging flow cached in the presenter scope. Each page is mapped to list items by
 * mapRounds, and a refreshing entry also asks the view to scroll to its current match. Paging
 * load-state callbacks drive the loading, empty and error views. Round taps and match taps update
 * the view and send usage events keyed by the season id.
 */
package com.fenretia.wallet.elsato.ui.league.matches

import androidx.annotation.VisibleForTesting
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.ui.league.matches.mapper.CurrentMatchIndexProvider
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import app.errors.ErrorCode
import elsato.ui.mapper.ElsaToErrorType
import app.auth3.ModelProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import matchdetails.MatchRoundsMapper
import app.matchdetails.MatchDetailsUiModel
import app.matches2.CydeToContract
import app.matches2.PagedMatchesView
import elsato.matches.MatchListItem
import elsato.matches.MatchesPageParams
import app.league.model.LeaguesMatches
import elsato.LeagueRepository

class CydeToPresenter(
    presenterFacade: ModelProvider,
    private val leagueRepository: LeagueRepository,
    private val cydeToUiModelMapper: MatchRoundsMapper,
    private val leagueStateUiMapper: ElsaToErrorStateUiMapper,
    private val currentMatchIndexProvider: CurrentMatchIndexProvider,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
) : BasePresenter<PagedMatchesView>(presenterFacade), CydeToContract {

    /**
     * Holds the running collection so that a repeated openLeague cancels the old one before
     * starting a new one.
     */
    private var collectJob: Job? = null

    private fun showEmptyState() = applyToView {
        it.onDataReset()
        it.showEmptyState(leagueStateUiMapper.toErrorState(ElsaToErrorType.MATCHES_EMPTY))
    }

    /**
     * Only a DataException whose reason is SESSION_EXPIRED or UNAUTHORIZED goes to the base
     * onError; every other throwable shows the generic leagues error state.
     */
    private fun handleError(throwable: Throwable) = when {
        throwable is DataException &&
            (throwable.reason == ErrorCode.SESSION_EXPIRED || throwable.reason == ErrorCode.UNAUTHORIZED) ->
            onError(
                throwable,
            )
        else -> applyToView {
            it.showErrorState(leagueStateUiMapper.toErrorState(ElsaToErrorType.LEAGUES_ERROR))
        }
    }

    private fun showMatches(matches: PagingData<MatchListItem>) =
        applyToView {
            it.hideLoading()
            it.submitMatches(matches)
        }

    /**
     * Only source.refresh is checked, so append and prepend states fall to the else branch and
     * just hide loading; the empty state needs a finished refresh with itemCount 0.
     */
    override fun onLoadStateChanged(state: CombinedLoadStates, itemCount: Int) {
        when {
            state.source.refresh is LoadState.Loading -> applyToView { it.showLoading() }
            state.source.refresh is LoadState.NotLoading && itemCount == 0 ->
                applyToView { it.hideLoading() }.also {
                    showEmptyState()
                }
            state.source.refresh is LoadState.Error -> applyToView { it.hideLoading() }.also {
                handleError((state.source.refresh as LoadState.Error).error)
            }
            else -> applyToView { it.hideLoading() }
        }
    }

    /**
     * Each LeaguesMatches expands into its formatted rounds; the scroll index and offset are
     * computed over that entry's own formatted rounds, not over the whole paged list.
     */
    @VisibleForTesting
    fun PagingData<LeaguesMatches>.mapToUiModel() =
        flatMap { match ->
            val formattedRounds =
                cydeToUiModelMapper.mapRounds(match.rounds, match.matchViewUrl)
            if (match.isRefreshing) {
                val scrollTo = currentMatchIndexProvider.findCurrentMatchWindow(
                    formattedRounds,
                    match.currentMatchId,
                )
                applyToView { it.scrollTo(scrollTo.index, scrollTo.offset) }
            }
            return@flatMap formattedRounds
        }

    override fun openLeague(leagueId: String) {
        applyToView { it.showLoading() }

        val leagueNameFlow = leagueRepository.observeLeagueName()
        val sectionCountFlow = leagueRepository.observeSectionCount()
        collectJob?.cancel()
        // combine emits again when either the name or the section index changes, and flatMapLatest
        // then drops the previous inner paging flow.
        collectJob = combine(leagueNameFlow, sectionCountFlow, ::Pair)
            .flatMapLatest { (leagueName, tabIndex) ->
                // Matches are only paged in while the matches tab (index 1) is selected
                if (tabIndex == 1) {
                    // cachedIn keeps loaded pages in the presenter scope, so the PagingData sent
                    // to the view can be collected again without reloading.
                    leagueRepository.getMatchesPagingFlow(
                        MatchesPageParams(leagueId, leagueName),
                    ).cachedIn(getPresenterScope())
                } else {
                    // For any other section index nothing is emitted, and the throw ends the
                    // combined flow.
                    throw CancellationException("Flow terminated as tabIndex is not 1")
                }
            }
            .onEach { matchList ->
                showMatches(matchList.mapToUiModel())
            }.catch { throwable ->
                handleError(throwable)
            }.collectInPresenterScope()
    }

    override fun showRound(items: List<MatchListItem>, roundTitle: String) {
        // If roundTitle matches no item, this returns without changes. For titles [A, B, B, C] and
        // roundTitle B, start is 1 and end is 2.
        val (start, end) = items.indexOfFirst { it.title == roundTitle }
            .takeUnless { index -> index == -1 }
            ?.let { firstIndex ->
                items.indexOfLast { it.title == roundTitle }
                    .takeUnless { index -> index == -1 }
                    ?.let { lastIndex -> firstIndex to lastIndex }
            } ?: return
        // Every item from the first to the last match is included, whatever its own title.
        val section = items.subList(start, end + 1)

        section.forEach { item -> item.isExpanded = !item.isExpanded }
        // The first item's flipped value is reported as the round's new state.
        val roundExpanded = section.first().isExpanded
        postOnRoundClickEvent(roundTitle, roundExpanded)
        applyToView {
            // The toggled section is passed to the view with its start position and item count.
            it.insertItems(start, section.size, section)
        }
    }

    override fun showMatchDetails(matchDetailsUiModel: MatchDetailsUiModel, matchViewUrl: String) {
        // An empty URL ignores the tap: no event is tracked and nothing is opened.
        if (matchViewUrl.isNotEmpty()) {
            // Tracking runs in its own coroutine, so opening the URL does not wait for the season
            // id.
            launchInScope {
                runCatching {
                    leagueRepository.getSeasonId()
                }.onSuccess { seasonId ->
                    usageEventInteractor.trackTournamentMatch(
                        seasonId,
                        matchDetailsUiModel,
                        SportContentSource.TOURNAMENT,
                    )
                }
            }
            applyToView {
                it.openUrl(
                    matchViewUrl,
                    matchDetailsUiModel.eventId,
                )
            }
        }
    }

    private fun postOnRoundClickEvent(roundTitle: String, isExpanded: Boolean) {
        launchInScope {
            // If getSeasonId fails, the event is skipped and the failure is not reported.
            runCatching {
                leagueRepository.getSeasonId()
            }.onSuccess { seasonId ->
                usageEventInteractor.trackRoundToggle(seasonId, roundTitle, isExpanded)
            }
        }
    }

    companion object
}
