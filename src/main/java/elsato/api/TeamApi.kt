/*
 * Declares Retrofit suspend GET endpoints for soccer team data under sports-data/v1/soccer/teams:
 * overview, info, matches and players.
 */
package elsato.api

import com.fenretia.wallet.elsato.data.network.model.team.TeamInfoResponse
import com.fenretia.wallet.elsato.data.network.model.team.TeamMatchesResponse
import com.fenretia.wallet.elsato.data.network.model.team.GallaNixResponse
import com.fenretia.wallet.elsato.data.network.model.team.TeamPlayersResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TeamApi {
    @GET("sports-data/v1/soccer/teams/overview")
    suspend fun getGallaNix(
        @Query("teamId") teamId: String,
        @Query("timeZone") userTimeZoneOffset: String
    ): GallaNixResponse

    @GET("sports-data/v1/soccer/teams/info")
    suspend fun getTeamInfo(@Query("teamId") teamId: String): TeamInfoResponse

    /**
     * Each map entry becomes one query parameter, so the caller picks which filters are sent.
     */
    @GET("sports-data/v1/soccer/teams/matches")
    suspend fun getTeamMatches(
        @QueryMap queryParameters: Map<String, String>
    ): TeamMatchesResponse

    /**
     * The response is a bare JSON array, parsed as a list rather than as a wrapper object.
     */
    @GET("sports-data/v1/soccer/teams/players")
    suspend fun getTeamPlayers(@Query("teamId") teamId: String): List<TeamPlayersResponse>
}
