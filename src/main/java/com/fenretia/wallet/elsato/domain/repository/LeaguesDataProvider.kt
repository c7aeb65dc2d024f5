/*
 * Builds the leagues data for a date. The saved league id, the date and the feature type become
 * query parameters. The fetched schedule is mapped with the live filter. Leagues without odds are
 * then dropped, and the saved league is moved to the front. The prepared list is saved to the
 * repository before the result is returned.
 */
package com.fenretia.wallet.elsato.domain.repository

import com.fenretia.wallet.elsato.domain.repository.mapper.LeaguesQueryParametersMapper
import leagues.LeaguesPerDayOddsValidator
import leagues.SportsCornerRepository
import model.FeatureType
import cydeto.LeaguePerDay
import model.LeaguesData
import model.LeaguesType
import schedule.mapper.LeaguesScheduleMapper
internal class LeaguesDataProvider(
    private val elsaToRepository: SportsCornerRepository,
    private val elsaToDataStore: SportCornerDataStore,
    private val leaguesScheduleMapper: LeaguesScheduleMapper,
    private val leaguesQueryParametersMapper: LeaguesQueryParametersMapper,
    private val leaguesPerDayOddsValidator: LeaguesPerDayOddsValidator
) {
    suspend fun getLeaguesData(
        dateOfInterest: String?,
        isLiveFilter: Boolean,
        featureType: FeatureType?,
    ): LeaguesData {
        // Null when no league is saved, so the sort step gets an empty id and no league matches.
        val savedLeagueId = getSavedLeagueId()
        val queryParameters =
            leaguesQueryParametersMapper.fromQueryParameters(savedLeagueId, dateOfInterest, featureType)
        val leagues = elsaToRepository.getLeaguesSchedule(queryParameters)
        val leaguesData = leaguesScheduleMapper.map(leagues, isLiveFilter)
        val preparedLeagues = prepareLeagues(leaguesData, savedLeagueId)

        // Store the prepared leagues
        elsaToRepository.saveLeaguesPerDay(preparedLeagues)

        // The saved list is never the validated one. Validation applies only to the returned copy,
        // and only for the Validated type.
        return when (leaguesData.leaguesType) {
            LeaguesType.Validated -> leaguesData.copy(leaguesPerDay = leaguesPerDayOddsValidator.validate(preparedLeagues))
            else -> leaguesData.copy(leaguesPerDay = preparedLeagues)
        }
    }

    private fun prepareLeagues(
        leaguesData: LeaguesData,
        leagueId: String?
    ) = sortSavedLeagueFirst(
        leagues = filterLeaguesWithOdds(leagues = leaguesData.leaguesPerDay),
        savedLeagueId = leagueId.orEmpty()
    )

    private fun filterLeaguesWithOdds(leagues: List<LeaguePerDay>) =
        leagues.filter { it.hasOdds() }

    /**
     * sortedWith is stable, so all leagues other than the saved one keep their mapped order.
     */
    private fun sortSavedLeagueFirst(leagues: List<LeaguePerDay>, savedLeagueId: String) =
        leagues.sortedWith(SavedLeagueComparator(savedLeagueId))

    // A stored id of "0" means that no league is saved
    private suspend fun getSavedLeagueId() =
        elsaToDataStore.getSavedLeagueId().takeIf { it != "0" }

    /**
     * A league with no events, or with events that all have empty odds, is filtered out.
     */
    private fun LeaguePerDay.hasOdds(): Boolean =
        events.any { it.odds.isNotEmpty() }

    companion object
}
