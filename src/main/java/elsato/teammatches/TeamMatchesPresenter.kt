/*
 * Drives a team's paged match list: init requests a paging flow for the team, attaches scroll and
 * open-match side effects, flattens each TeamMatchesInfo into list items and shows them.
 * Load-state changes become progress, empty or error UI, and session errors go to the base
 * presenter's onError.
 */
package elsato.teammatches

import androidx.annotation.VisibleForTesting
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.flatMap
import androidx.paging.map
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import com.fenretia.wallet.elsato.ui.team.mapper.TeamMatchParamsProvider
import com.fenretia.wallet.elsato.ui.team.matches.mapper.TeamMatchCurrentIndexProvider
import elsato.ui.mapper.ElsaToErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import app.matchdetails.MatchDetailsUiModel
import elsato.ui.mapper.TeamMatchItemUiMapper
import matchui.MatchListItem
import app.auth3.ModelProvider
import elsato.TeamsRepository
import app.matches.isSessionError
import app.team.TeamMatchesInfo

class TeamMatchesPresenter(
    presenterFacade: ModelProvider,
    private val teamsRepository: TeamsRepository,
    private val teamMatchItemUiMapper: TeamMatchItemUiMapper,
    private val teamMatchParamsProvider: TeamMatchParamsProvider,
    private val errorStateUiMapper: ElsaToErrorStateUiMapper,
    private val matchCurrentIndexProvider: TeamMatchCurrentIndexProvider
) : BasePresenter<TeamMatchesView>(presenterFacade), TeamMatchesListener {

    /**
     * Branches are checked in order, so an ongoing refresh shows progress even if append or
     * prepend has failed, and an append or prepend failure is handled before a refresh error.
     */
    override fun onLoadStateChanged(state: CombinedLoadStates, itemCount: Int) {
        when {
            state.source.refresh is LoadState.Loading -> applyOnView { it.showProgress() }
            // Append/prepend failures are only escalated when the session is gone
            state.source.append is LoadState.Error || state.source.prepend is LoadState.Error -> {
                // The condition guarantees prepend is an Error whenever append is not, so the cast
                // holds; when both failed, the append error is the one used.
                val error = (state.source.append as? LoadState.Error)?.error ?: (state.source.prepend as LoadState.Error).error
                val sessionClosed = error.isSessionError()
                applyOnView { it.hideProgress() }
                if (sessionClosed) {
                    super.onError(error)
                }
                return
            }
            state.source.refresh is LoadState.Error -> handleError((state.source.refresh as LoadState.Error).error)
            // The empty state appears only once refresh has finished with zero items; a finished
            // refresh with items falls to the else branch.
            state.source.refresh is LoadState.NotLoading && itemCount == 0 -> {
                applyOnView { it.hideProgress() }
                showEmptyStateView()
            }
            else -> applyOnView { it.hideProgress() }
        }
    }

    /**
     * Progress is shown before collection starts; flatMapLatest drops the transform of an older
     * page when a newer PagingData arrives, and catch routes any upstream failure to handleError.
     */
    override fun init(teamId: String) {
        applyOnView { it.showProgress() }
        collectFlow(
            teamsRepository.getTeamMatchesPagingFlow(teamMatchParamsProvider.buildParams(teamId))
                .flatMapLatest { transformPagingData(it) }
                .onEach { showMatchPage(mapToUiModel(it)) }
                .catch { this@TeamMatchesPresenter.handleError(it) }
        )
    }

    fun handleError(throwable: Throwable) {
        if (throwable.isSessionError()) {
            super.onError(throwable)
        } else {
            applyOnView {
                it.hideProgress()
                it.showErrorState(errorStateUiMapper.toErrorState(ElsaToErrorType.TEAM_ERROR))
            }
        }
    }

    /**
     * An empty baseUrl makes this a no-op; otherwise only the model's event id is passed on.
     */
    override fun openMatchDetails(baseUrl: String, matchDetailsUiModel: MatchDetailsUiModel) {
        if (baseUrl.isNotEmpty()) {
            applyOnView { it.openEvent(baseUrl, matchDetailsUiModel.eventId) }
        }
    }


    private fun showEmptyStateView() {
        applyOnView {
            it.hideMatchList()
            it.showEmptyState(errorStateUiMapper.toErrorState(ElsaToErrorType.MATCHES_EMPTY))
        }
    }

    private fun showMatchPage(matchPage: PagingData<MatchListItem>) {
        applyOnView {
            it.hideProgress()
            it.showMatches(matchPage)
        }
    }

    /**
     * Each TeamMatchesInfo expands into one item per match, so two infos holding 3 and 2 matches
     * yield 5 list items.
     */
    private fun mapToUiModel(pagingData: PagingData<TeamMatchesInfo>): PagingData<MatchListItem> =
        pagingData.flatMap { info -> info.matches.map { match -> teamMatchItemUiMapper.map(match) } }

    @VisibleForTesting
    fun transformPagingData(page: PagingData<TeamMatchesInfo>): Flow<PagingData<TeamMatchesInfo>> {
        return flowOf(page.map { matchesInfo ->
            // On the initial page, scroll to the current fixture
            if (matchesInfo.initialState) {
                val activeMatchIndex = matchCurrentIndexProvider.findCurrentIndex(matchesInfo.matches, matchesInfo.currentFixtureUuId)
                applyOnView { it.scrollToPosition(activeMatchIndex.index, activeMatchIndex.offset) }
            }
            // Runs for every info item, initial or not, with that item's matchViewUrl.
            applyOnView { it.openMatch(matchesInfo.matchViewUrl) }
            matchesInfo
        })
    }

}
