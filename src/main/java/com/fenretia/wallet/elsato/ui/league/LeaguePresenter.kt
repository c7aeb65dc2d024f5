/*
 * Runs a league screen. loadLeague shows progress, fetches the league details once, maps them for
 * the view and stores the league name, while a combined flow of details and sections keeps the
 * info card up to date. Tab changes, tournament selection and retries call the repository and
 * report usage events with the current season id. Failures in the fetch and in both flows go
 * through handleError, and the repository's league cache is cleared when the lifecycle owner is
 * destroyed.
 */
package com.fenretia.wallet.elsato.ui.league

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.snowflakes.leagesinfocard.LeaguesInfoCardView
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.ui.league.mapper.LeagueDetailsUiMapper
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import app.matches.isSessionError
import elsato.ui.mapper.ElsaToErrorType
import app.auth3.ModelProvider as PresenterFacade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import elsato.LeagueRepository

internal class LeaguePresenter(
    private val leagueRepository: LeagueRepository,
    private val leagueDetailsUiMapper: LeagueDetailsUiMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    private val errorStateUiMapper: ElsaToErrorStateUiMapper,
    presenterFacade: PresenterFacade,
) : BasePresenter<LeagueView>(presenterFacade),
    LeagueView2,
    DefaultLifecycleObserver {

    private fun fetchLeagueDetails(leagueId: String) = launchCoroutine {

        // If the fetch fails, handleError runs and the coroutine returns early, so nothing is
        // mapped and no league name is saved.
        val data = runCatching {
            leagueRepository.getLeagueDetails(leagueId)

        }.getOrElse {
            handleError(it)
            return@launchCoroutine
        }
        val mappedData = leagueDetailsUiMapper.mapLeagueDetails(data)

        applyOnView {
            hideProgress()
            hideLoading()
            showLeagueInfo(mappedData)
        }
        // The name is saved only after the view has been updated, and saveLeagueName swallows its
        // own failure, so it never reaches handleError.
        saveLeagueName(mappedData.leagueName)
    }

    private fun observeLeagueContentAndTournamentInfo() {
        // combine emits only after both sources have emitted, and filterNotNull holds back null
        // details. After that, each new emission from either source maps the latest pair again.
        val tournamentInfoFlow: Flow<LeaguesInfoCardView.LeagueViewState> =
            combine(
                leagueRepository.observeLeagueDetails().filterNotNull(),
                leagueRepository.observeLeagueSections()
            ) { content, sections ->
                content to sections
            }.map { (content, sections) ->
                leagueDetailsUiMapper.mapTournamentInfo(
                    content = content,
                    tournamentInfoList = sections
                )
            }

        launchFlow(
            tournamentInfoFlow
                .onEach { leagueInfo ->
                    applyOnView { showLeagueInfo(leagueInfo) }
                }
                .catch { handleError(it) }
        )
    }

    private suspend fun saveLeagueName(leagueName: String): Result<Unit> = runCatching {
        leagueRepository.updateLeagueName(leagueName)
    }

    /**
     * This only shows loading and starts no fetch of its own.
     */
    override fun refresh() {
        applyOnView {
            showLoading()
        }
    }

    override fun reloadTournaments() {
        leagueRepository.clearSectionsState()
    }

    override fun onTabChanged(tabIndex: Int?) {
        launchCoroutine {
            if (tabIndex == null) {
                return@launchCoroutine
            }
            // runCatching discards any failure. If selecting the index throws, the season id is
            // not read and no tab event is tracked.
            runCatching {
                leagueRepository.selectLeagueIndex(tabIndex)
                val seasonId = leagueRepository.getSeasonId()
                usageEventInteractor.trackTournamentTab(seasonId, tabIndex)
            }
        }
    }

    override fun onRetryRequested() {

        // This collects the sections as a tournament list for showTournamentInfo, separate from
        // the combined info-card flow.
        val tournamentInfoFlow = leagueRepository.observeLeagueSections()
            .map { leagueDetailsUiMapper.mapTournamentInfoList(tournamentInfoList = it) }

        launchFlow(
            tournamentInfoFlow
                .onEach { tournamentInfo ->
                    applyOnView {
                        showTournamentInfo(tournamentInfo)
                    }
                }
                .catch { handleError(it) }
        )

        launchCoroutine {
            val seasonId =
                runCatching { leagueRepository.getSeasonId() }.getOrNull()
            // Tracking is skipped when the season id lookup throws or returns null.
            if (seasonId == null) {
                return@launchCoroutine
            }
            usageEventInteractor.trackTournamentStandings(seasonId)
        }
    }

    override fun selectTournament(id: String, name: String) {
        launchCoroutine {
            val result = runCatching { leagueRepository.refreshLeagueTournament(id) }
            // The empty state appears only after a successful refresh. A failed refresh shows
            // nothing, but the date event is still tracked.
            if (result.isSuccess) {
                applyOnView {
                    showEmptyState()
                }
            }

            val seasonId = runCatching { leagueRepository.getSeasonId() }.getOrNull()

            if (seasonId == null) return@launchCoroutine
            usageEventInteractor.trackTournamentDate(seasonId, name)
        }
    }

    override fun loadLeague(leagueId: String) {
        applyOnView { showProgress() }
        // The fetch and the observation run in separate coroutines, so their results can reach the
        // view in either order.
        fetchLeagueDetails(leagueId)
        observeLeagueContentAndTournamentInfo()
    }

    fun handleError(throwable: Throwable) {
        // Session errors go to the base presenter. Every other throwable hides progress and shows
        // the same leagues error state.
        if (throwable.isSessionError()) {
            super.onError(throwable)
        } else {
            applyOnView {
                hideProgress()
                showError(errorStateUiMapper.toErrorState(ElsaToErrorType.LEAGUES_ERROR))
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The qualified super picks BasePresenter's onDestroy, and the cache is cleared only after
        // the base cleanup.
        super<BasePresenter>.onDestroy(owner)
        leagueRepository.clearLeagueCache()
    }
}
