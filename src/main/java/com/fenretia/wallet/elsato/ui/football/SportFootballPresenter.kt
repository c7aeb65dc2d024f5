/*
 * Loads football leagues and their matches and drives a FootballView through loading, content,
 * empty, error and unavailable states. init fetches leagues, picks a league and then fetches its
 * matches, while onLeagueSelected stores a new choice and fetches again, both inside
 * launchCoroutine with failures caught. A non-empty match list replaces the contents of the shared
 * games cache, which onMatchSelected reads to track the chosen match.
 */
package com.fenretia.wallet.elsato.ui.football

import interactor.SportsCornerUsageEventInteractor
import data.SportsCornerDataStore
import data.SportsCornerRepository
import model.SportGame
import app.betting.SportType
import uimapper.LeaguesUiModelMapper
import app.betting.League
import contract.FootballView
import contract.SportFootballContract
import mapper.SportFootballMapper
import mapper.ElsaToMapper
import mapper.ElsaToResolver
import app.auth3.ModelProvider as PresenterFacade
import cache.SportsCornerGamesCache
import com.fenretia.wallet.elsato.ui.base.BaseSportGamesPresenter

class SportFootballPresenter(
    private val leaguesUiModelMapper: LeaguesUiModelMapper,
    private val elsaToMapper: ElsaToMapper,
    private val elsaToRepository: SportsCornerRepository,
    private val sportFootballMapper: SportFootballMapper,
    private val elsaToDataStore: SportsCornerDataStore,
    private val elsaToResolver: ElsaToResolver,
    private val elsaToGamesCache: SportsCornerGamesCache,
    elsaToUsageEventInteractor: SportsCornerUsageEventInteractor,
    presenterFacade: PresenterFacade
) : BaseSportGamesPresenter<FootballView>(elsaToUsageEventInteractor, presenterFacade), SportFootballContract {

    companion object {
        /**
         * Threshold on match count: 3 matches hide the footer, while 4 or more call showContent
         * instead.
         */
        private const val FULL_LIST_SIZE = 3
    }

    override fun onAttach() {
        usageEventInteractor.trackAttach()
        applyOnView { selectSport(SportType.SOCCER) }
    }

    override fun onDetach() {
        usageEventInteractor.trackDetach()
        applyOnView { showContent() }
    }

    override fun init() {
        launchCoroutine {
            try {
                applyOnView { showLoading() }

                // Any exception from fetching or mapping leagues falls to the catch below, which
                // shows the error state without calling handleError.
                val rawLeagues = elsaToRepository.fetchLeagues()
                val leagues = leaguesUiModelMapper.map(rawLeagues)
                val selectedLeagueId = elsaToDataStore.getSelectedLeagueId()

                // With no leagues, no match request is made and the view gets the unavailable
                // state.
                if (leagues.isNotEmpty()) {
                    // Fall back to the first league when the stored one is not in the list
                    val selectedLeague = leagues.firstOrNull { it.id == selectedLeagueId } ?: leagues.first()
                    showLeagueSelection(leagues, selectedLeague)
                    // For example, a stored id of 7 with leagues 3 and 5 selects league 3, and its
                    // matches are requested as "3".
                    fetchFootballMatches(selectedLeague.id.toString())
                } else {
                    showUnavailableState()
                }
            } catch (throwable: Throwable) {
                showErrorState()
            }
        }
    }

    override fun onTabSelected(index: Int) {
        usageEventInteractor.trackTabSelected(index)
    }

    override fun onLeagueSelected(league: League) {
        launchCoroutine {
            try {
                applyOnView { showLoading() }
                val selectedLeagueId = elsaToDataStore.getSelectedLeagueId()
                // Re-selecting the current league only reloads its matches
                if (selectedLeagueId != league.id) {
                    elsaToDataStore.setSelectedLeagueId(league.id)

                    usageEventInteractor.trackLeagueSelected(league.name)
                    applyOnView {
                        setLeagueId(league.id)
                        setLeagueName(league.name)
                    }
                }
                // Runs in both branches, so even an unchanged league triggers a fresh match
                // request.
                fetchFootballMatches(league.id.toString())
            } catch (throwable: Throwable) {
                showErrorState()
                // Unlike init, this path also passes the failure to handleError after the error
                // state is shown.
                handleError(throwable)
            }
        }
    }

    override fun onMatchSelected(id: String) {
        // Only games stored by an earlier non-empty load can be found; a miss skips tracking but
        // the match is still opened.
        val match = elsaToGamesCache.findById(id)
        if (match != null) {
            usageEventInteractor.trackMatchSelected(match)
        }
        applyOnView { openMatch(id) }
    }

    override fun onRetry() {
        // Only the footer is hidden here; no leagues or matches are fetched again.
        applyOnView { hideFooter() }
    }

    private suspend fun fetchFootballMatches(leagueId: String) {
        val response = elsaToRepository.fetchMatches(leagueId)
        onMatchesLoaded(response)
    }

    private fun onMatchesLoaded(response: List<SportGame>) {
        // An empty result leaves the cache untouched, so it still holds the previously loaded
        // games.
        if (response.isEmpty()) {
            showEmptyMatchesState()
        } else {
            // Clearing before storing keeps games from an earlier league out of the cache.
            elsaToGamesCache.clear()
            elsaToGamesCache.store(response)
            showMatches(response)
        }
    }

    private fun showMatches(response: List<SportGame>) {
        // For example, 2 matches hide the footer, while 5 matches call showContent.
        if (response.size <= FULL_LIST_SIZE) {
            applyOnView { hideFooter() }
        } else {
            applyOnView { showContent() }
        }
        val matchUiModels = response.map { model -> sportFootballMapper.toUiModel(model) }
        applyOnView {
            hideLoading()
            // Existing rows are removed first, so the view shows only the new league's matches.
            clearMatches()
            setMatches(matchUiModels)
        }
    }

    private fun showLeagueSelection(leagues: List<League>, selectedLeague: League) {
        applyOnView {
            // The selector title comes from elsaToResolver, and the chosen league's name and id
            // are shown with it.
            this.showLeagueSelector(elsaToResolver.leaguesTitle(), leagues)
            this.setLeagueName(selectedLeague.name)
            this.setLeagueId(selectedLeague.id)
        }
    }

    private fun showEmptyMatchesState() {
        // The empty state hides the footer and, unlike the error state, offers no retry button.
        val state = elsaToMapper.emptyState()
        applyOnView {
            hideLoading()
            showState(state)
            hideFooter()
        }
    }

    private fun showErrorState() {
        val state = elsaToMapper.errorState()
        applyOnView {
            hideLoading()
            showState(state)
            showContent()
            showRetryButton()
        }
    }

    private fun showUnavailableState() {
        // Same steps as the error state, plus the unavailable message.
        val state = elsaToMapper.unavailableState()
        applyOnView {
            hideLoading()
            showState(state)
            showContent()
            showRetryButton()
            showUnavailableMessage()
        }
    }
}
