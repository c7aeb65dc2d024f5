/*
 * Converts a refresh response into RefreshMatches by walking leagues and then each league's
 * stages, keeping the same nesting and order. The match lists in each stage go through
 * MatchDataListMapper, and the continuePolling flag is copied straight across.
 */
package app.elsato.mapper

import com.fenretia.wallet.elsato.data.network.model.dashboard.RefreshMatchesResponse
import cydeto.RefreshLeagueMetadata
import cydeto.RefreshMatches
import cydeto.RefreshStage

class RefreshMatchesResponseMapper(private val matchDataResponseMapper: MatchDataListMapper) {

    fun mapRefreshMatches(refreshMatchesResponse: RefreshMatchesResponse): RefreshMatches =
        RefreshMatches(
            leagues = refreshMatchesResponse.leagues.map { leagueMetadataResponse ->
                RefreshLeagueMetadata(
                    leagueId = leagueMetadataResponse.leagueId,
                    stages = leagueMetadataResponse.stages.map { stageResponse ->
                        RefreshStage(
                            name = stageResponse.name.orEmpty(),
                            live = matchDataResponseMapper.map(stageResponse.live),
                            recentlyStarted = stageResponse.recentlyStarted,
                            newOtherMatches = matchDataResponseMapper.map(stageResponse.newOtherMatches),
                        )
                    },
                )
            },
            continuePolling = refreshMatchesResponse.continuePolling,
        )
}
