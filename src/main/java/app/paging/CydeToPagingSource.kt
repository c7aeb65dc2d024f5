/*
 * Pages a league's matches one round at a time. Each load calls LeagueApi with the round number as
 * the key, or with no round on the first load, then maps the response and wraps it as a
 * single-item page whose neighbouring keys come from the round ids it contains.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.league.mapping.LeaguesMatchesMapper
import app.league.model.LeaguesMatches
import app.matches.DeviceTimeZoneProvider
import elsato.api.LeagueApi
import elsato.matches.MatchesPageParams

class CydeToPagingSource(
    private val leaguesService: LeagueApi,
    private val leaguesMatchesResponseMapper: LeaguesMatchesMapper,
    private val appTimeZoneProvider: DeviceTimeZoneProvider,
    private val matchesPageParams: MatchesPageParams,
) : PagingSource<Int, LeaguesMatches>() {

    private fun LeaguesMatches.toLoadResult(): LoadResult<Int, LeaguesMatches> {
        val roundIds = rounds.map { it.id }
        val firstItemId = roundIds.firstOrNull()
        val lastItemId = roundIds.lastOrNull()

        // Example: round ids 3 and 4 with roundsCount 10 give prevKey 2 and nextKey 5; reaching id
        // 1 or roundsCount, or an empty rounds list, stops paging in that direction.
        val prevKey = if (firstItemId != null && firstItemId != 1) firstItemId - 1 else null
        val nextKey = if (lastItemId != null && lastItemId != roundsCount) lastItemId + 1 else null

        return LoadResult.Page(data = listOf(this), prevKey = prevKey, nextKey = nextKey)
    }

    override fun getRefreshKey(state: PagingState<Int, LeaguesMatches>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LeaguesMatches> = try {
        val nextPage = params.key
        val response = leaguesService.getCydeTo(
            leagueId = matchesPageParams.leagueId,
            tournamentId = matchesPageParams.tournamentId,
            userTimeZoneOffset = appTimeZoneProvider.utcOffsetSeconds().toString(),
            roundNumber = nextPage?.toString(),
        )
        val result = leaguesMatchesResponseMapper.map(response, params is LoadParams.Refresh)
        result.toLoadResult()
    } catch (e: Exception) {
        // Any exception from the call or the mapper becomes an error page instead of propagating.
        LoadResult.Error(e)
    }
}
