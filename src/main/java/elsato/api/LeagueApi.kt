/*
 * Declares Retrofit suspend GET endpoints for soccer league data: overview, matches, standings and
 * info. Each path is relative, so it resolves against the Retrofit base URL, and each call must
 * run inside a coroutine to return the parsed body.
 */
package elsato.api

import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueDetailsResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueOverviewResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.TortaRelOverviewResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.LeaguesMatchesResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LeagueApi {
    /**
     * A null tournamentId drops that parameter from the URL, so only leagueId and timeZone are
     * sent.
     */
    @GET("sports-data/v1/soccer/leagues/overview")
    suspend fun getLeagueOverview(@Query("leagueId") leagueId: String,
                                  @Query("timeZone") userTimeZoneOffset: String,
                                  @Query("tournamentId") tournamentId: String?): LeagueOverviewResponse

    /**
     * tournamentId is required here, unlike in the overview call; a null roundNumber is left out
     * of the query.
     */
    @GET("sports-data/v1/soccer/leagues/matches")
    suspend fun getCydeTo(@Query("leagueId") leagueId: String,
                                 @Query("tournamentId") tournamentId: String,
                                 @Query("timeZone") userTimeZoneOffset: String,
                                 @Query("roundNumber") roundNumber: String?): LeaguesMatchesResponse

    @GET("sports-data/v1/soccer/leagues/standings")
    suspend fun getTortaRel(@Query("tournamentId") tournamentId: String): TortaRelOverviewResponse

    @GET("sports-data/v1/soccer/leagues/info")
    suspend fun getLeagueDetails(@Query("timeZone") userTimeZoneOffset: String,
                                 @Query("leagueId") leagueId: String): LeagueDetailsResponse
}
