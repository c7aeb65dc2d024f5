/*
 * Fetches league data from LeagueApi, maps each response into a model, and exposes the selection
 * state held by LeagueDetailsDataSource as flows. Only getLeagueDetails writes a fetched result
 * back into the data source, so observeLeagueDetails reflects the last successful call. The other
 * fetches just return their mapped result. Section expand/collapse state is kept separately in
 * SectionExpansionStore. The matches list is served as Paging data built over CydeToPagingSource.
 */
package elsato

import app.league.mapping.LeagueDetailsMapper
import app.league.mapping.LeagueOverviewMapper
import app.league.mapping.TortaRelOverviewMapper
import app.league.mapping.LeaguesMatchesMapper
import app.league.model.LeagueDetails
import app.league.model.LeagueOverview
import app.league.model.TortaRelOverview
import app.league.model.LeaguesMatches
import app.matches.DeviceTimeZoneProvider
import app.paging.CydeToPagingSource
import app.sports.mapping.StandingsFilter
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import expansion.SectionExpansionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import elsato.api.LeagueApi
import elsato.matches.MatchesPageParams

class LeagueRepository(
    private val leagueDetailsDataSource: LeagueDetailsDataSource,
    private val leagueDetailsResponseMapper: LeagueDetailsMapper,
    private val leagueOverviewResponseMapper: LeagueOverviewMapper,
    private val tortaRelOverviewResponseMapper: TortaRelOverviewMapper,
    private val leaguesService: LeagueApi,
    private val appTimeZoneProvider: DeviceTimeZoneProvider,
    private val leagueSectionsStateCache: SectionExpansionStore,
    private val cydeToResponseMapper: LeaguesMatchesMapper,
    private val tortaRelLegendFilterMapper: StandingsFilter
) {

    /**
     * Builds a new paging source on every call, because Paging asks the factory for a fresh
     * instance after each invalidation and an invalidated source cannot be reused.
     */
    private fun createMatchesPagingSource(matchesPageParams: MatchesPageParams): PagingSource<Int, LeaguesMatches> {
        return CydeToPagingSource(
            leaguesService,
            cydeToResponseMapper,
            appTimeZoneProvider,
            matchesPageParams
        )
    }

    fun clearSectionsState() {
        leagueSectionsStateCache.clear()
    }

    fun observeLeagueDetails() = leagueDetailsDataSource.detailsFlow

    suspend fun getLeagueDetails(leagueId: String): LeagueDetails {
        // The device UTC offset is sent as a decimal string of seconds, so an offset of +2h
        // becomes "7200". Here it is passed before leagueId, while getLeagueOverview passes it
        // after.
        val timeZone = appTimeZoneProvider.utcOffsetSeconds().toString()
        return leagueDetailsResponseMapper.map(leaguesService.getLeagueDetails(timeZone, leagueId))
            .also {
                // Pushes the mapped details into the data source before returning that same value.
                // A failed request or mapping throws before this point, so the stored details stay
                // unchanged.
                leagueDetailsDataSource.updateLeagueDetails(it)
            }
    }

    fun getMatchesPagingFlow(matchesPageParams: MatchesPageParams): Flow<PagingData<LeaguesMatches>> {
        // Pages hold 20 items, and the next page loads when the list comes within 1 item of a
        // loaded edge. Placeholders are on, so unloaded positions can be shown as nulls.
        val pager = Pager(PagingConfig(20, prefetchDistance = 1, enablePlaceholders = true)) {
            createMatchesPagingSource(matchesPageParams)
        }
        // Conflation lets a slow collector skip intermediate PagingData emissions and receive only
        // the latest one.
        return pager.flow.conflate()
    }

    suspend fun getSeasonId(): String = leagueDetailsDataSource.getLeagueName()

    suspend fun getLeagueOverview(leagueId: String, tournamentId: String?): LeagueOverview {
        val timeZone = appTimeZoneProvider.utcOffsetSeconds().toString()
        return leagueOverviewResponseMapper.map(
            leaguesService.getLeagueOverview(
                leagueId,
                timeZone,
                tournamentId
            )
        )
    }

    suspend fun getTortaRel(tournamentId: String): TortaRelOverview {
        val response = tortaRelOverviewResponseMapper.map(
            leaguesService.getTortaRel(tournamentId)
        )
        // The mapped standings are passed through excludeUnknown before being returned, so callers
        // only see the filtered result.
        return tortaRelLegendFilterMapper.excludeUnknown(response)
    }

    fun observeSectionCount(): Flow<Int> {
        return leagueDetailsDataSource.selectedIndexFlow
    }

    fun observeLeagueName(): Flow<String> {
        return leagueDetailsDataSource.selectedLeagueIdFlow.conflate()
    }

    fun observeLeagueSections() = leagueDetailsDataSource.leaguesFlow

    /**
     * The store's nullable answer is returned unchanged, so callers must treat null separately
     * from false.
     */
    fun isSectionExpanded(section: String): Boolean? {
        return leagueSectionsStateCache.readExpanded(section)
    }

    fun clearLeagueCache() {
        return leagueDetailsDataSource.clearSelection()
    }

    suspend fun updateLeagueName(name: String) {
        leagueDetailsDataSource.setLeagueName(name)
    }

    suspend fun refreshLeagueTournament(tournamentId: String) {
        leagueDetailsDataSource.selectLeague(tournamentId)
    }

    suspend fun selectLeagueIndex(index: Int) {
        leagueDetailsDataSource.selectIndex(index)
    }

    fun setSectionExpanded(section: String, isExpanded: Boolean) {
        leagueSectionsStateCache.writeExpanded(section, isExpanded)
    }
}
