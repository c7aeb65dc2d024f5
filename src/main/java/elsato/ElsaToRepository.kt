/*
 * Wraps the SportsDataApi calls for matches, leagues, offers, votes and odds preferences. Most
 * suspend methods make one service call and pass the response through an injected mapper to return
 * a domain type. getOddsPreferences and getSoccerPreview return the network response as it comes.
 * Several calls send the device's UTC offset in seconds as a string. The two vote-history methods
 * make no call themselves: they return Pager flows whose paging sources do the loading.
 */
package elsato

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.betting.GamesList
import app.betting.LeagueForDay
import app.betting.OfferList
import app.betting.PredictionKind
import app.betting.SportType
import app.betting.VoteOptions
import app.betting.VotesHistory
import app.betting.VotesHistoryFilters
import app.betting.VotesHistoryNew
import app.betting.VotesHistoryParameters
import app.betting.VotesHistoryParametersNew
import app.betting.VotesStatistics
import app.betting.VotingSelection
import app.matches.DeviceTimeZoneProvider
import app.elsato.mapper.GamesMapper
import app.elsato.mapper.LeaguesPerDayMapper
import app.elsato.mapper.OfferListMapper
import app.elsato.mapper.RefreshMatchesResponseMapper
import app.elsato.mapper.VoteOptionsResponseMapper
import app.elsato.mapper.VoteSummaryResponseMapper
import app.elsato.mapper.VotesHistoryFiltersMapper
import app.elsato.mapper.VotingSelectionResponseMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VoteResponseMapper
import com.fenretia.wallet.elsato.data.network.model.common.VotingRequest
import com.fenretia.wallet.elsato.data.network.model.dashboard.RefreshMatchesRequest
import com.fenretia.wallet.elsato.data.network.model.settings.OddsPreferencesRequest
import com.fenretia.wallet.elsato.data.network.model.settings.OddsPreferencesResponse
import com.fenretia.wallet.elsato.data.network.model.widget.SoccerPreviewResponse
import com.fenretia.wallet.elsato.domain.repository.mapper.LeaguesQueryParametersMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import cydeto.Leagues
import cydeto.RefreshMatches
import schedule.mapper.LeaguesScheduleMapper
import elsato.api.SportsDataApi
import elsato.votehistory.VotesHistoryPagingSourceFactory

/**
 * Holds only the injected collaborators and no mutable fields of its own, so the methods can be
 * called in any order.
 */
class ElsaToRepository(
    private val elsaToService: SportsDataApi,
    private val offerListResponseMapper: OfferListMapper,
    private val appTimeZoneProvider: DeviceTimeZoneProvider,
    private val leaguesPerDayListResponseMapper: LeaguesPerDayMapper,
    private val voteResponseMapper: VoteResponseMapper,
    private val gamesResponseMapper: GamesMapper,
    private val statisticsResponseMapper: VoteSummaryResponseMapper,
    private val votesHistoryPagingSourceFactory: VotesHistoryPagingSourceFactory,
    private val refreshSoccerFixturesMapper: RefreshMatchesResponseMapper,
    private val leaguesScheduleMapper: LeaguesScheduleMapper,
    private val leaguesQueryParametersMapper: LeaguesQueryParametersMapper,
    private val voteOptionsResponseMapper: VoteOptionsResponseMapper,
    private val votingSelectionResponseMapper: VotingSelectionResponseMapper,
    private val votesHistoryFiltersMapper: VotesHistoryFiltersMapper
) {

    suspend fun getGames(): List<GamesList> =
        gamesResponseMapper.map(elsaToService.getGames())

    /**
     * Each nullable argument goes to the query-parameter mapper, which decides how it appears in
     * the request; the fixtures response is then turned into Leagues by the schedule mapper.
     */
    suspend fun getLeagues(
        leagueId: String?,
        dateOfInterest: String?,
        featureType: PredictionKind?
    ): Leagues =
        leaguesScheduleMapper.mapSchedule(elsaToService.getLeaguesFixtures(
            leaguesQueryParametersMapper.buildQueryParameters(
                leagueId,
                dateOfInterest,
                featureType
            )
        ))

    suspend fun getOddsPreferences(): OddsPreferencesResponse =
        elsaToService.getOddsPreferences()

    suspend fun getOffers(): OfferList =
        offerListResponseMapper.map(elsaToService.getOffers())

    /**
     * The offset is sent as its decimal string: for UTC+2, utcOffsetSeconds() gives 7200 and the
     * API receives "7200". For UTC-5 it receives "-18000".
     */
    suspend fun getSoccerLeagues(): List<LeagueForDay> =
        leaguesPerDayListResponseMapper.map(
            elsaToService.getLeagues(appTimeZoneProvider.utcOffsetSeconds().toString())
        )

    /**
     * leagueId is passed through as given, null included, along with the same offset string used
     * by the other time-zone-aware calls.
     */
    suspend fun getSoccerPreview(leagueId: String?): SoccerPreviewResponse =
        elsaToService.getSoccerFixtures(
            appTimeZoneProvider.utcOffsetSeconds().toString(),
            leagueId
        )

    // Paging
    fun getVotesHistory(votesHistoryParameters: VotesHistoryParameters): Flow<PagingData<VotesHistory>> {
        // initialLoadSize is set to pageSize, so the first load fetches one page instead of
        // Paging's default of three. With prefetchDistance 1, the next page is requested only when
        // the user is within one item of the loaded edge. Placeholders appear only if the paging
        // source reports counts for the items before and after the loaded range.
        val pagingConfig = PagingConfig(
            pageSize = votesHistoryParameters.pageSize,
            prefetchDistance = 1,
            enablePlaceholders = true,
            initialLoadSize = votesHistoryParameters.pageSize,
        )
        // The factory lambda runs again on every refresh or invalidation, because an invalidated
        // PagingSource cannot be reused. conflate lets a slow collector skip to the newest
        // PagingData, which replaces earlier ones anyway.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                votesHistoryPagingSourceFactory.createPagingSource(votesHistoryParameters)
            }
        ).flow.conflate()
    }

    /**
     * The sport is always the literal "SOCCER", whatever sport the caller is showing.
     */
    suspend fun getVotesHistoryFilters(): VotesHistoryFilters =
        votesHistoryFiltersMapper.mapFilters(elsaToService.getVotesFilters("SOCCER"))

    /**
     * Uses the same paging settings as getVotesHistory, but builds sources through
     * createNewPagingSource and emits VotesHistoryNew items.
     */
    fun getFilteredVotesHistory(votesHistoryParameters: VotesHistoryParametersNew): Flow<PagingData<VotesHistoryNew>> {
        val pagingConfig = PagingConfig(
            pageSize = votesHistoryParameters.pageSize,
            prefetchDistance = 1,
            enablePlaceholders = true,
            initialLoadSize = votesHistoryParameters.pageSize,
        )
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                votesHistoryPagingSourceFactory.createNewPagingSource(votesHistoryParameters)
            }
        ).flow.conflate()
    }

    /**
     * The !! turns a null result from mapVoteSummary into a NullPointerException, so callers
     * receive either a VotesStatistics or a thrown exception.
     */
    suspend fun getVotesHistoryStatistics(sportType: SportType): VotesStatistics =
        statisticsResponseMapper.mapVoteSummary(
            elsaToService.getVoteStatistics(
                sportType.toString()
            )
        )!!

    /**
     * fixtureId is sent as the fixtureUuid argument. The sport type is sent through its toString
     * form, together with the device offset.
     */
    suspend fun getVotingOptions(
        fixtureId: String,
        sportType: SportType
    ): VoteOptions =
        voteOptionsResponseMapper.mapVoteOptions(
            elsaToService.getMoreVotes(
                fixtureUuid = fixtureId,
                sportType = sportType.toString(),
                timeZone = appTimeZoneProvider.utcOffsetSeconds().toString()
            )
        )

    /**
     * The live-match ids go in the request body. includeOdds and the offset string are passed as
     * separate arguments.
     */
    suspend fun refreshSoccerFixtures(
        includeOdds: Boolean,
        liveMatches: List<String>
    ): RefreshMatches =
        refreshSoccerFixturesMapper.mapRefreshMatches(
            elsaToService.refreshMatches(
                includeOdds,
                appTimeZoneProvider.utcOffsetSeconds().toString(),
                RefreshMatchesRequest(liveMatches)
            )
        )

    /**
     * The method's parameters are ordered fixtureUuid, vote, market, but VotingRequest is built
     * positionally as fixtureUuid, market, vote. Keep that mapping if either signature changes.
     */
    suspend fun submitVoteV2(
        fixtureUuid: String,
        vote: String,
        market: String
    ): VotingSelection =
        votingSelectionResponseMapper.mapVotingSelection(
            elsaToService.submitVote(
                VotingRequest(
                    fixtureUuid,
                    market,
                    vote
                )
            )
        )

    /**
     * Whatever the service call returns is discarded, so callers learn of a failure only through a
     * thrown exception.
     */
    suspend fun updateOddsPreferences(oddsState: String) {
        elsaToService.updateOddsPreferences(
            OddsPreferencesRequest(oddsState)
        )
    }


}
