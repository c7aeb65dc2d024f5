/*
 * Dagger module for the sports section. It builds three Retrofit services and a Moshi that decodes
 * TeamMatchItemResponse by its "type" field, and binds the navigator, screen info, expansion store
 * and vote-history paging factory to their implementations. Each Retrofit service converts with
 * the Moshi from provideMoshi, and SportsDataApi in turn feeds the paging factory. No method has a
 * scope annotation, so Dagger calls it again for each injection.
 */
package com.fenretia.wallet.elsato.di

import android.content.res.Resources
import elsato.api.LeagueApi
import elsato.api.SportsDataApi
import elsato.api.TeamApi
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VotesHistoryResponseMapper
import com.fenretia.wallet.elsato.data.network.model.team.TeamMatchItemResponse
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.domain.repository.MobileOddsUrlProvider
import com.fenretia.wallet.elsato.ui.mapper.MatchUrlProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides
import expansion.InMemorySectionExpansionStore
import expansion.SectionExpansionStore
import elsato.info.ElsaToInfoProvider
import app.sports.mapping.VotesHistoryQueryMapper
import app.matches.DeviceTimeZoneProvider
import torvizo.ElsaToNavigator
import network.retrofit.RetrofitFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import app.elsato.shared.MatchNavigator
import app.elsato.shared.MatchScreen
import uuid.RandomUuidProvider
import elsato.votehistory.DefaultVotesHistoryPagingSourceFactory
import elsato.votehistory.VotesHistoryPagingSourceFactory
import welsavik.WebNavigator
import java.util.Calendar

@Module
class ElsaToModule {

    /**
     * Returns a new DeviceTimeZoneProvider per injection; the binding type is inferred from the
     * expression.
     */
    @Provides
    fun provideCache() =
        DeviceTimeZoneProvider()

    /**
     * Calendar.getInstance sets the calendar to the current moment in the default time zone and
     * locale, so its time is fixed at injection, not when it is read.
     */
    @Provides
    fun provideCalendar(): Calendar =
        Calendar.getInstance()

    /**
     * Each API gets its own Retrofit instance from the factory, with a 20 second timeout and the
     * Moshi from provideMoshi as converter.
     */
    @Provides
    fun provideLeaguesApi(createRetrofit: RetrofitFactory, moshi: Moshi): LeagueApi =
        createRetrofit
            .createRetrofitInstance(MoshiConverterFactory.create(moshi), timeoutInSeconds = 20)
            .create(LeagueApi::class.java)

    @Provides
    fun provideOddsCache() = RandomUuidProvider()

    /**
     * Unscoped, so two classes that inject SectionExpansionStore get separate store instances.
     */
    @Provides
    fun provideVotesRepository(): SectionExpansionStore = InMemorySectionExpansionStore()

    @Provides
    fun provideWebViewMatchEvents(
        webViewFlow: WebNavigator,
        matchUrlProvider: MatchUrlProvider,
        mobileOddsUrlProvider: MobileOddsUrlProvider,
        resources: Resources
    ): MatchNavigator = ElsaToNavigator(webViewFlow, matchUrlProvider, mobileOddsUrlProvider, resources)

    @Provides
    fun provideUsageEventTracker(
        resources: Resources,
        usageEventInteractor: ElsaToUsageEventInteractor
    ): MatchScreen = ElsaToInfoProvider(resources, usageEventInteractor)

    @Provides
    fun provideSportsContentService(createRetrofit: RetrofitFactory, moshi: Moshi): SportsDataApi =
        createRetrofit
            .createRetrofitInstance(MoshiConverterFactory.create(moshi), timeoutInSeconds = 20)
            .create(SportsDataApi::class.java)

    /**
     * The factory reads the JSON "type" field. "LEAGUE" decodes to LeagueItemResponse and "MATCH"
     * to MatchItemResponse. No default is set, so any other label makes Moshi throw
     * JsonDataException.
     */
    @Provides
    fun provideMoshi(moshiBuilder: Moshi.Builder): Moshi =
        moshiBuilder
            .add(
                PolymorphicJsonAdapterFactory.of(TeamMatchItemResponse::class.java, "type")
                    .withSubtype(
                        TeamMatchItemResponse.LeagueItemResponse::class.java,
                        "LEAGUE"
                    )
                    .withSubtype(
                        TeamMatchItemResponse.MatchItemResponse::class.java,
                        "MATCH"
                    )
            )
            .build()

    @Provides
    fun provideTeamService(createRetrofit: RetrofitFactory, moshi: Moshi): TeamApi =
        createRetrofit
            .createRetrofitInstance(MoshiConverterFactory.create(moshi), timeoutInSeconds = 20)
            .create(TeamApi::class.java)

    /**
     * Builds the paging factory on the SportsDataApi from provideSportsContentService and the two
     * mappers.
     */
    @Provides
    fun provideVotesHistoryRepository(
        sportsContentService: SportsDataApi,
        votesHistoryResponseMapper: VotesHistoryResponseMapper,
        votesHistoryQueryParametersMapper: VotesHistoryQueryMapper,
    ): VotesHistoryPagingSourceFactory =
        DefaultVotesHistoryPagingSourceFactory(
            sportsContentService,
            votesHistoryResponseMapper,
            votesHistoryQueryParametersMapper
        )

    companion object
}
