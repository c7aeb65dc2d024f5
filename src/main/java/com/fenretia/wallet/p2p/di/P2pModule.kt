/*
 * Supplies network and data objects for peer-to-peer money features. provideMoshi adds a set of
 * custom converters to a given Moshi builder, and each converter gets the crash tracker. That
 * Moshi is passed to each of the four API providers. Each one builds a Retrofit with
 * RetrofitCreator, using a Moshi converter factory and a new P2pErrorTranslator list, and then
 * creates its API interface. The result of provideP2pRemoteConfig is used by
 * provideSendMoneyRepository. The module keeps no state of its own.
 */
package com.fenretia.wallet.p2p.di

import com.fenretia.wallet.p2p.data.error.P2pErrorTranslator
import com.fenretia.wallet.p2p.data.network.converter.DetailsTypeConverter
import com.fenretia.wallet.p2p.data.network.converter.PossibleActionConverter
import com.fenretia.wallet.p2p.data.network.converter.RequestMoneyStatusConverter
import com.fenretia.wallet.p2p.data.network.converter.RequestMoneyStatusReasonTranslationKeyConverter
import com.fenretia.wallet.p2p.data.network.converter.RequestMoneySummaryTranslationKeyConverter
import com.fenretia.wallet.p2p.data.network.converter.SendMoneyConverters
import com.fenretia.wallet.p2p.data.network.converter.WarningMessageCodeConverter
import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import com.squareup.moshi.Moshi
import dv.P2pApi
import dv.RequestMoneyApi
import dv.SendMoneyApi
import dv.TransactionApi
import ho.TaldaRiaFacade
import hw.SendMoneyHelper
import jv.P2pMapperImpl
import jv.P2pResponseMapper
import jv.SendMoneyRepositoryImpl
import retrofit2.converter.moshi.MoshiConverterFactory
import vu.P2pMapper
import app.p2p.repository.SendMoneyRepository
import wv.TransactionPurposeMapper
import analytics.Logger2 as CrashTracker
import zt.RetrofitCreator

class P2pModule {

    /**
     * The Moshi passed in should be the one from provideMoshi; otherwise the custom converters are
     * not used when parsing responses.
     */
    fun provideP2pApi(retrofitCreator: RetrofitCreator, moshi: Moshi): P2pApi =
        retrofitCreator.build(
            MoshiConverterFactory.create(moshi),
            listOf(P2pErrorTranslator())
        ).create(P2pApi::class.java)

    /**
     * This adds to the given builder and changes it. Moshi checks added adapters in the order they
     * were added and uses the first one that matches, so this order matters if two converters
     * handle the same type.
     */
    fun provideMoshi(
        builder: Moshi.Builder,
        crashTracker: CrashTracker,
    ): Moshi =
        builder
            .add(PossibleActionConverter(crashTracker))
            .add(RequestMoneyStatusConverter(crashTracker))
            .add(DetailsTypeConverter(crashTracker))
            .add(RequestMoneyStatusReasonTranslationKeyConverter(crashTracker))
            .add(RequestMoneySummaryTranslationKeyConverter(crashTracker))
            .add(WarningMessageCodeConverter(crashTracker))
            .add(SendMoneyConverters(crashTracker))
            .build()

    /**
     * Wraps the facade so the send-money repository can read remote configuration values.
     */
    fun provideP2pRemoteConfig(
        taldaRiaFacade: TaldaRiaFacade
    ): P2pRemoteConfig {
        return P2pRemoteConfig(taldaRiaFacade)
    }

    fun provideSendMoneyRepository(
        transactionPurposeMapper: TransactionPurposeMapper,
        sendMoneyHelper: SendMoneyHelper,
        p2pRemoteConfig: P2pRemoteConfig
    ) : SendMoneyRepository {
        // Uses named arguments, so the constructor's parameter names must match these names.
        return SendMoneyRepositoryImpl(
            transactionMapper = transactionPurposeMapper,
            sendMoneyHelper = sendMoneyHelper,
            remoteConfig = p2pRemoteConfig
        )
    }

    /**
     * Same setup as provideP2pApi; only the interface created is different.
     */
    fun provideRequestMoneyApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): RequestMoneyApi =
        retrofitCreator.build(
            MoshiConverterFactory.create(moshi),
            listOf(P2pErrorTranslator())
        ).create(RequestMoneyApi::class.java)

    /**
     * Only wraps the response mapper; the mapping itself is done in P2pResponseMapper.
     */
    fun provideP2pMapper(
        mapper: P2pResponseMapper
    ): P2pMapper = P2pMapperImpl(responseMapper = mapper)

    /**
     * Same setup as the other API providers, with its own new P2pErrorTranslator.
     */
    fun provideSendMoneyApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): SendMoneyApi =
        retrofitCreator.build(
            MoshiConverterFactory.create(moshi),
            listOf(P2pErrorTranslator())
        ).create(SendMoneyApi::class.java)

    /**
     * Same setup as the other API providers, creating TransactionApi.
     */
    fun provideTransactionApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): TransactionApi =
        retrofitCreator.build(
            MoshiConverterFactory.create(moshi),
            listOf(P2pErrorTranslator())
        ).create(TransactionApi::class.java)

    companion object
}
