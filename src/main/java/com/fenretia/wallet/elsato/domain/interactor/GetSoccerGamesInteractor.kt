/*
 * Fetches soccer games for a date, keeps only leagues that have live games (or, when the live
 * filter is off, live or upcoming games), moves the saved league to the front, then caches and
 * returns that list. The saved league id from the data store steers both the repository query and
 * the sort. The mapped LeaguesData is returned with only its leaguesPerDay replaced.
 */
package com.fenretia.wallet.elsato.domain.interactor

import com.fenretia.wallet.elsato.domain.repository.SportCornerDataStore
import schedule.mapper.LeaguesScheduleMapper
import cydeto.LeaguePerDay
import model.LeaguesData
import sportsdata.SportsCornerRepository

internal class GetSoccerGamesInteractor(
    private val elsaToRepository: SportsCornerRepository,
    private val elsaToDataStore: SportCornerDataStore,
    private val leaguesScheduleMapper: LeaguesScheduleMapper
) {
    /**
     * Steps run in a fixed order: read the saved id, fetch, map, filter and sort, cache, return.
     * The cache therefore receives the same filtered, sorted list the caller gets.
     */
    suspend operator fun invoke(
        dateOfInterest: String?,
        isLiveFilterEnabled: Boolean = false
    ): LeaguesData {
        val savedLeagueId = getSavedLeagueId()
        val rawLeagues = elsaToRepository.getSoccerGames(
            leagueId = savedLeagueId,
            dateOfInterest = dateOfInterest
        )
        val leaguesData = leaguesScheduleMapper.map(rawLeagues).copy()
        val preparedLeagues = prepareLeagues(
            leaguesData = leaguesData,
            leagueId = savedLeagueId,
            isLiveFilterEnabled = isLiveFilterEnabled
        )
        elsaToRepository.cacheLeagues(preparedLeagues)

        return leaguesData.copy(leaguesPerDay = preparedLeagues)
    }

    /**
     * A stored id equal to SPECIAL_LEAGUE_ID becomes null, so it is neither sent to getSoccerGames
     * nor used for sorting.
     */
    private suspend fun getSavedLeagueId(): String? = elsaToDataStore.getSavedLeagueId()
        .takeIf { savedLeagueId -> savedLeagueId != SPECIAL_LEAGUE_ID }

    private fun prepareLeagues(
        leaguesData: LeaguesData,
        leagueId: String?,
        isLiveFilterEnabled: Boolean
    ): List<LeaguePerDay> {
        val filteredLeagues = filterLeagues(
            leaguesPerDay = leaguesData.leaguesPerDay,
            isLiveFilterEnabled = isLiveFilterEnabled
        )
        return sortBySavedLeague(
            leagues = filteredLeagues,
            savedLeagueId = leagueId.orEmpty()
        )
    }

    private fun filterLeagues(
        leaguesPerDay: List<LeaguePerDay>,
        isLiveFilterEnabled: Boolean
    ): List<LeaguePerDay> {
        return leaguesPerDay.filter { league ->
            league.matchesLiveFilter(isLiveFilterEnabled)
        }
    }

    /**
     * A league with neither live nor upcoming games is dropped in both modes; one with only
     * upcoming games is kept only when the filter is off.
     */
    private fun LeaguePerDay.matchesLiveFilter(isLiveFilterEnabled: Boolean): Boolean {
        val hasLiveGame = hasLiveGames()
        val hasUpcomingGame = hasUpcomingGames()
        return if (isLiveFilterEnabled) {
            hasLiveGame
        } else {
            hasLiveGame || hasUpcomingGame
        }
    }

    private fun LeaguePerDay.hasLiveGames(): Boolean = games.any { game -> game.liveEvents.isNotEmpty() }

    private fun LeaguePerDay.hasUpcomingGames(): Boolean =
        games.any { game -> game.upcomingEvents.isNotEmpty() }

    // Orders the saved league before all others
    private fun sortBySavedLeague(
        leagues: List<LeaguePerDay>,
        savedLeagueId: String
    ): List<LeaguePerDay> = leagues.sortedWith(SavedLeagueComparator(savedLeagueId))

    private class SavedLeagueComparator(
        private val savedLeagueId: String
    ) : Comparator<LeaguePerDay> {
        // Boolean ordering puts false before true. So a saved o1 against an unsaved o2 gives
        // false.compareTo(true) = -1, and o1 sorts first. Two saved or two unsaved leagues give 0,
        // and the stable sortedWith keeps their incoming order.
        override fun compare(o1: LeaguePerDay, o2: LeaguePerDay): Int =
            (o2.leagueId == savedLeagueId).compareTo(o1.leagueId == savedLeagueId)
    }

    companion object {
        private const val SPECIAL_LEAGUE_ID = "0"
    }
}
