/*
 * Declares Retrofit suspend endpoints for general sports data: games, fixtures, leagues, votes and
 * their history, offers, and odds preferences. Most calls return the parsed body directly, so a
 * non-2xx status surfaces as an HttpException. Only the odds-preferences update returns
 * Response<Unit>, which leaves the status for the caller to read. Paths mix v1 and v2, and several
 * calls take a query map built by the caller instead of fixed parameters.
 */
package elsato.api

import com.fenretia.wallet.elsato.data.network.model.common.VoteOptionsResponse
import com.fenretia.wallet.elsato.data.network.model.common.VotingRequest
import com.fenretia.wallet.elsato.data.network.model.common.VotingSelectionResponse
import com.fenretia.wallet.elsato.data.network.model.dashboard.LeaguesScheduleResponse
import com.fenretia.wallet.elsato.data.network.model.dashboard.OfferListResponse
import com.fenretia.wallet.elsato.data.network.model.dashboard.RefreshMatchesRequest
import com.fenretia.wallet.elsato.data.network.model.dashboard.RefreshMatchesResponse
import com.fenretia.wallet.elsato.data.network.model.games.GamesResponse
import com.fenretia.wallet.elsato.data.network.model.jalratra.VoteSummaryResponse
import com.fenretia.wallet.elsato.data.network.model.jalratra.VotesHistoryFiltersResponse
import com.fenretia.wallet.elsato.data.network.model.jalratra.VotesHistoryNewResponse
import com.fenretia.wallet.elsato.data.network.model.jalratra.VotesHistoryResponse
import com.fenretia.wallet.elsato.data.network.model.settings.OddsPreferencesRequest
import com.fenretia.wallet.elsato.data.network.model.settings.OddsPreferencesResponse
import com.fenretia.wallet.elsato.data.network.model.widget.LeaguesPerDayListResponse
import com.fenretia.wallet.elsato.data.network.model.widget.SoccerPreviewResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SportsDataApi {
    @GET("sports-data/v1/games")
    suspend fun getGames(): List<GamesResponse>

    /**
     * A null leagueId omits that parameter, so the request carries only timeZone.
     */
    @GET("sports-data/v1/soccer/fixtures")
    suspend fun getSoccerFixtures(@Query("timeZone") timeZone: String,
                                  @Query("leagueId") leagueId: String?): SoccerPreviewResponse

    @GET("sports-data/v1/soccer/leagues")
    suspend fun getLeagues(@Query("timeZone") timezone: String): LeaguesPerDayListResponse

    /**
     * fixtureUuid is URL-encoded into the path segment, while sportType and timeZone go in the
     * query string.
     */
    @GET("sports-data/v1/more-votes/{fixtureUuid}")
    suspend fun getMoreVotes(@Path("fixtureUuid") fixtureUuid: String,
                             @Query("sportType") sportType: String,
                             @Query("timeZone") timeZone: String): VoteOptionsResponse

    @GET("sports-data/v1/offers")
    suspend fun getOffers(): OfferListResponse

    @POST("sports-data/v2/vote")
    suspend fun submitVote(@Body voteRequest: VotingRequest): VotingSelectionResponse

    /**
     * Each map entry becomes one query parameter, so the caller chooses the filters. The v2 route
     * parses into VotesHistoryNewResponse.
     */
    @GET("sports-data/v2/votes/history/matches")
    suspend fun getVotesHistoryMatches(@QueryMap queryParamOptions: Map<String, String>): VotesHistoryNewResponse

    /**
     * Same map-driven query as the v2 call, but this one parses into VotesHistoryResponse.
     */
    @GET("sports-data/v1/votes/history/matches")
    suspend fun getVotesHistory(@QueryMap queryParamOptions: Map<String, String>): VotesHistoryResponse

    @GET("sports-data/v1/votes/filters")
    suspend fun getVotesFilters(@Query("sportType") sportType: String): VotesHistoryFiltersResponse

    @GET("sports-data/v1/votes/history/statistics")
    suspend fun getVoteStatistics(@Query("sportType") sportType: String): VoteSummaryResponse

    @GET("sports-data/v1/odds/user-preferences")
    suspend fun getOddsPreferences(): OddsPreferencesResponse

    /**
     * The Response wrapper means a non-2xx status does not throw, so callers must check
     * isSuccessful themselves.
     */
    @PUT("sports-data/v1/odds/update-user-preferences")
    suspend fun updateOddsPreferences(@Body oddsPreferencesRequest: OddsPreferencesRequest): Response<Unit>

    /**
     * The map entries become the query string, so the caller decides which parameters are sent.
     */
    @GET("sports-data/v2/soccer/leagues/fixtures")
    suspend fun getLeaguesFixtures(@QueryMap queryOptions: Map<String, String>): LeaguesScheduleResponse

    /**
     * The live matches go in the POST body, while includeOdds is written into the query as true or
     * false, next to timeZone.
     */
    @POST("sports-data/v2/refresh/soccer/leagues/fixtures")
    suspend fun refreshMatches(@Query("includeOdds") includeOdds: Boolean,
                               @Query("timeZone") timeZone: String,
                               @Body liveMatches: RefreshMatchesRequest): RefreshMatchesResponse
}
