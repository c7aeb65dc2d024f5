/*
 * Pages a team's matches in both directions using fixture-UUID cursors kept in mutable fields.
 * Each load first rewrites teamMatchPageParams for the load direction and cursor, builds query
 * parameters and calls TeamApi. It then maps the response and updates the cursors from its first
 * and last fixtures. The keys handed to the Paging library are fresh random UUIDs, not the cursors
 * themselves: they only signal whether more data exists, while the real position lives in
 * pastCursor and upcomingCursor.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.team.FixtureTimeframe
import app.team.TeamMatchPageParams
import app.team.TeamMatchesInfo
import app.elsato.mapping.TeamMatchesMapper
import com.fenretia.wallet.elsato.data.network.model.team.TeamMatchesResponse
import com.fenretia.wallet.elsato.domain.repository.mapper.TeamMatchesQueryParametersMapper
import elsato.api.TeamApi
import uuid.RandomUuidProvider

class TeamMatchesPagingSource(
    private val teamsService: TeamApi,
    private val queryParametersMapper: TeamMatchesQueryParametersMapper,
    private var teamMatchPageParams: TeamMatchPageParams,
    private val matchesResponseMapper: TeamMatchesMapper,
    private val uuidProvider: RandomUuidProvider
) : PagingSource<String, TeamMatchesInfo>() {

    private var pastCursor: String? = null
    private var upcomingCursor: String? = null

    /**
     * Gives a new random key only when an upcoming cursor exists and is not blank, so a null or
     * blank cursor ends appending.
     */
    private fun generateNextCursor(): String? =
        upcomingCursor?.takeIf { it.isNotBlank() }?.let { uuidProvider.getUuid() }

    private fun generatePrevCursor(): String? =
        pastCursor?.takeIf { it.isNotBlank() }?.let { uuidProvider.getUuid() }

    private fun TeamMatchesResponse.toPage(params: LoadParams<String>): TeamMatchesInfo {
        val mappedMatches = matchesResponseMapper.map(this, params is LoadParams.Refresh)

        // Refresh sets both cursors and append moves only the upcoming one. Prepend reverses the
        // returned matches and takes the past cursor from the first entry of the reversed list.
        when (params) {
            is LoadParams.Refresh -> {
                pastCursor = mappedMatches.firstFixtureUuId
                upcomingCursor = mappedMatches.lastFixtureUuId
            }

            is LoadParams.Append -> {
                upcomingCursor = mappedMatches.lastFixtureUuId
            }

            is LoadParams.Prepend -> {
                val reversed = mappedMatches.copy(matches = mappedMatches.matches.reversed())
                pastCursor = reversed.firstFixtureUuId
                return reversed
            }
        }

        return mappedMatches
    }

    private fun updateParams(params: LoadParams<String>) {
        // Refresh keeps the params left by the previous load, so its direction and cursor stay as
        // last set.
        teamMatchPageParams = when (params) {
            is LoadParams.Append -> teamMatchPageParams.copy(
                direction = FixtureTimeframe.UPCOMING,
                fromFixtureUuId = upcomingCursor
            )

            is LoadParams.Prepend -> teamMatchPageParams.copy(
                direction = FixtureTimeframe.PAST,
                fromFixtureUuId = pastCursor
            )

            else -> teamMatchPageParams
        }
    }

    override fun getRefreshKey(state: PagingState<String, TeamMatchesInfo>): String? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { closestPage ->
                closestPage.prevKey ?: closestPage.nextKey
            }
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TeamMatchesInfo> =
        try {
            // Must run before the query parameters are built so that the request uses the cursor
            // stored by the previous load.
            updateParams(params)
            val queryParameters = queryParametersMapper.buildQueryParameters(teamMatchPageParams)
            val response = teamsService.getTeamMatches(queryParameters)
            val page = response.toPage(params)
            LoadResult.Page(
                data = listOf(page),
                prevKey = generatePrevCursor(),
                nextKey = generateNextCursor()
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
}
