/*
 * Loads team data from TeamApi and turns each response into a model through its own mapper. The
 * team matches list is served as Paging data. Each page source is given the query-parameter
 * mapper, the response mapper and a UUID provider. None of the methods keep state between calls.
 */
package elsato

import app.paging.TeamMatchesPagingSource
import app.elsato.mapping.TeamInfoMapper
import app.elsato.mapping.TeamMatchesMapper
import app.elsato.mapping.GallaNixMapper
import app.elsato.mapping.TeamPlayersMapper
import app.matches.DeviceTimeZoneProvider
import app.team.TeamInfo
import app.team.TeamMatchPageParams
import app.team.TeamMatchesInfo
import app.team.GallaNix
import app.team.TeamPlayers
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.fenretia.wallet.elsato.domain.repository.mapper.TeamMatchesQueryParametersMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import elsato.api.TeamApi
import uuid.RandomUuidProvider

class TeamsRepository(
    private val teamsService: TeamApi,
    private val appTimeZoneProvider: DeviceTimeZoneProvider,
    private val gallaNixResponseMapper: GallaNixMapper,
    private val teamInfoResponseMapper: TeamInfoMapper,
    private val matchesQueryParametersMapper: TeamMatchesQueryParametersMapper,
    private val matchesResponseMapper: TeamMatchesMapper,
    private val uuidProvider: RandomUuidProvider,
    private val teamPlayersResponseMapper: TeamPlayersMapper
) {
    /**
     * Creates a new source for each Pager factory call, because an invalidated PagingSource cannot
     * be reused. Its keys are Strings rather than page numbers.
     */
    private fun createTeamMatchesPagingSource(
        matchesPageParams: TeamMatchPageParams
    ): PagingSource<String, TeamMatchesInfo> {
        return TeamMatchesPagingSource(
            teamsService,
            matchesQueryParametersMapper,
            matchesPageParams,
            matchesResponseMapper,
            uuidProvider
        )
    }

    suspend fun getTeamInfo(teamId: String): TeamInfo {
        return teamInfoResponseMapper.map(teamsService.getTeamInfo(teamId))
    }

    fun getTeamMatchesPagingFlow(
        matchesPageParams: TeamMatchPageParams
    ): Flow<PagingData<TeamMatchesInfo>> {
        // Setting initialLoadSize to pageCount overrides Paging's default of three pages for the
        // first load. With pageCount 10, the first load and every later load each ask for 10
        // items.
        val pager = Pager(
            PagingConfig(
                pageSize = matchesPageParams.pageCount,
                prefetchDistance = 1,
                enablePlaceholders = true,
                initialLoadSize = matchesPageParams.pageCount
            )
        ) {
            createTeamMatchesPagingSource(matchesPageParams)
        }
        // Conflated so a slow collector sees only the newest PagingData.
        return pager.flow.conflate()
    }

    suspend fun getGallaNix(teamId: String): GallaNix {
        // The UTC offset in seconds is sent as a string, for example "-18000" for UTC-5.
        val timeZone = appTimeZoneProvider.utcOffsetSeconds().toString()
        return gallaNixResponseMapper.map(teamsService.getGallaNix(teamId, timeZone))
    }

    suspend fun getTeamPlayers(teamId: String): List<TeamPlayers> {
        return teamPlayersResponseMapper.map(teamsService.getTeamPlayers(teamId))
    }

}
