/*
 * Shows a league's standings table. init subscribes to the league-name stream, and each emitted
 * name starts a coroutine that fetches raw standings, maps them to a UI model and renders them.
 * Failures from the stream and from each fetch both go through onError. The subscription job is
 * kept so onPause can cancel it. Tapping a team navigates to it only when remote config allows,
 * and also fires a tracking event.
 */
package app.elsato.presentation

import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider
import app.matches.isSessionError
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.tablestandings.TableStandingsItem
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.domain.repository.ElsaToRemoteConfig
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import elsato.LeagueRepository
import elsato.ui.mapper.ElsaToErrorType
import standings.ui.mapper.TortaRelOverviewUiMapper
import tortarel.LeagueStandingLegendUiModel
import tortarel.TortaRelUiModel

class TortaRelPresenter(
    presenterFacade: ModelProvider,
    private val leagueRepository: LeagueRepository,
    private val tortaRelUiMapper: TortaRelOverviewUiMapper,
    private val leagueStateUiMapper: ElsaToErrorStateUiMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    private val elsaToRemoteConfig: ElsaToRemoteConfig,
) : BasePresenter<TeamStandingsView>(presenterFacade), TeamStandingsPresenter {

    /**
     * Holds only the league-name subscription; it stays null until init runs.
     */
    private var job: Job? = null

    // region BasePresenter
    override fun init() {
        // Each new league name starts a separate loadTortaRel coroutine, and nothing here cancels
        // earlier loads.
        job = launchFlow(
            leagueRepository.observeLeagueName()
                .onEach { leagueName ->
                    loadTortaRel(leagueName)
                }
                .catch { error ->
                    onError(error)
                }
        )
    }

    override fun onError(throwable: Throwable) {
        // Session errors are deferred to the base presenter; any other error shows the generic
        // LEAGUES_ERROR state.
        if (throwable.isSessionError()) super.onError(throwable)
        else applyOnView {
            showError(
                leagueStateUiMapper.toErrorState(ElsaToErrorType.LEAGUES_ERROR)
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Only the name subscription is cancelled here; coroutines started by launchCoroutine are
        // not touched by this call.
        job?.cancel()
    }

    override fun onStart() {
        applyOnView {
            showStandingsLoading()
        }
    }
    // endregion

    // region TeamStandingsPresenter
    override fun onTeamSelected(selectedTeam: TableStandingsItem.Row) {
        // When team pages are disabled, a tap does nothing: no event is sent and no navigation
        // happens.
        if (elsaToRemoteConfig.isTeamPageEnabled()) {
            // Tracking runs in its own coroutine, so navigation does not wait for the season
            // lookup.
            postOnTeamClickedEvent()
            applyOnView {
                navigateToTeam(selectedTeam.id, selectedTeam.name)
            }
        }
    }
    // endregion

    // region private
    private fun loadTortaRel(
        leagueName: String,
    ) {
        launchCoroutine {
            // runCatching covers both the fetch and the mapping, so an exception in either skips
            // rendering and reaches onError.
            runCatching {
                leagueRepository.getTortaRel(leagueName)
            }.map { rawStandings ->
                tortaRelUiMapper.map(rawStandings)
            }.onSuccess { tortaRel ->
                renderStandings(tortaRel)
            }.onFailure { throwable ->
                onError(throwable)
            }
        }
    }

    private fun renderStandings(tortaRel: TortaRelUiModel) {
        applyOnView {
            // The loading indicator is hidden before branching, so it is cleared for both empty
            // and populated results.
            hideStandingsLoading()
        }
        // An empty table is shown as the STANDINGS_EMPTY state instead of rows, and the legend is
        // left untouched.
        if (tortaRel.standings.isEmpty()) {
            val uiModel = leagueStateUiMapper.toErrorState(ElsaToErrorType.STANDINGS_EMPTY)
            applyOnView {
                showEmptyState(uiModel)
                hideLoading()
                showLoading()
            }
        } else {
            updateLegend(tortaRel.legend)
            applyOnView {
                showStandings(tortaRel.standings)
                showContent()
            }
        }
    }

    private fun updateLegend(legend: List<LeagueStandingLegendUiModel>) {
        // If no item has an icon, the legend is not shown. For example, three items with null
        // icons take the else branch.
        val hasLegendIcon = legend.any { item -> item.icon != null }
        if (legend.isNotEmpty() && hasLegendIcon) {
            applyOnView {
                showLegend(legend)
            }
        } else {
            applyOnView { hideLoading() }
        }
    }

    private fun postOnTeamClickedEvent() {
        launchCoroutine {
            runCatching {
                // A failed season lookup is swallowed, so no event is tracked and no error is
                // shown.
                leagueRepository.getSeasonId()
            }.onSuccess { leagueId ->
                usageEventInteractor.trackTournamentOpened(leagueId)
            }
        }
    }
    // endregion
}
