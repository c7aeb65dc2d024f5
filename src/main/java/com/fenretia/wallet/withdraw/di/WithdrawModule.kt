/*
 * Factory methods for the withdrawal feature: a Moshi carrying thirteen converters that share one
 * crash tracker, a Retrofit WithdrawalService with a fixed timeout and an error translator, and
 * the add-card repository, gateway, remote config and use case built from their collaborators.
 * createWithdrawalService uses whatever Moshi it receives for both the converter factory and the
 * error translator. The withdrawal converters therefore apply only if it receives
 * createWithdrawMoshi's result.
 */
package com.fenretia.wallet.withdraw.di

import com.fenretia.wallet.withdraw.data.network.WithdrawalService
import com.fenretia.wallet.withdraw.data.network.converter.ApmInstrumentSubTypeConverter
import com.fenretia.wallet.withdraw.data.network.converter.BavStatusConverter
import com.fenretia.wallet.withdraw.data.network.converter.BoundsConverter
import com.fenretia.wallet.withdraw.data.network.converter.FeeTypeConverter
import com.fenretia.wallet.withdraw.data.network.converter.FieldTypeConverter
import com.fenretia.wallet.withdraw.data.network.converter.InstrumentStatusConverter
import com.fenretia.wallet.withdraw.data.network.converter.KycStatusConverter
import com.fenretia.wallet.withdraw.data.network.converter.NextBestActionKeyConverter
import com.fenretia.wallet.withdraw.data.network.converter.ProcessingTimeConverter
import com.fenretia.wallet.withdraw.data.network.converter.SubtypeConverter
import com.fenretia.wallet.withdraw.data.network.converter.TypeConverter
import com.fenretia.wallet.withdraw.data.network.converter.WarningMessageCodeConverter
import com.fenretia.wallet.withdraw.data.network.converter.WithdrawCryptoStatusConverter
import com.fenretia.wallet.withdraw.data.network.error.WithdrawErrorTranslator
import com.fenretia.wallet.withdraw.domain.repository.WithdrawRemoteConfig
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import com.squareup.moshi.Moshi
import withdrawdomain.WithdrawGateway
import withdrawdomain.WithdrawUseCase
import addcarddata.AddCardRepository
import addcarddata.AddCardRepositoryImpl
import withdrawmappers.AddCardRequestMapper
import withdrawmappers.WithdrawResponseMapper
import withdrawproxy.WithdrawProxy
import withdrawproxy.WithdrawGatewayImpl
import withdrawusecase.WithdrawUseCaseImpl
import featureflags.FeatureFlaggingFacade
import retrofit2.converter.moshi.MoshiConverterFactory
import addcardapi.AddCardService
import analytics.Logger2 as CrashTracker
import networking.RetrofitCreator

class WithdrawModule {
    fun createWithdrawMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi {
        // Moshi tries adapters in the order they were added, so if two converters claim the same
        // type, the earlier one wins. add also mutates the passed builder, so these thirteen
        // converters stay on it if it is reused.
        return moshiBuilder
            .add(ProcessingTimeConverter(crashTracker))
            .add(TypeConverter(crashTracker))
            .add(SubtypeConverter(crashTracker))
            .add(KycStatusConverter(crashTracker))
            .add(FeeTypeConverter(crashTracker))
            .add(BoundsConverter(crashTracker))
            .add(BavStatusConverter(crashTracker))
            .add(InstrumentStatusConverter(crashTracker))
            .add(NextBestActionKeyConverter(crashTracker))
            .add(WithdrawCryptoStatusConverter(crashTracker))
            .add(WarningMessageCodeConverter(crashTracker))
            .add(ApmInstrumentSubTypeConverter(crashTracker))
            .add(FieldTypeConverter(crashTracker))
            .build()
    }

    /**
     * Each provider in this module builds a new instance on every call; nothing here caches or
     * shares objects.
     */
    fun provideAddCardRepository(
        addCardService: AddCardService,
        addCardRequestMapper: AddCardRequestMapper
    ): AddCardRepository {
        return AddCardRepositoryImpl(addCardService,
            addCardRequestMapper)
    }

    fun provideWithdrawGateway(proxy: WithdrawProxy): WithdrawGateway {
        return WithdrawGatewayImpl(proxy)
    }

    fun provideWithdrawRemoteConfig(
        taldaRiaFacade: FeatureFlaggingFacade,
    ): WithdrawRemoteConfig {
        // The feature-flag facade is passed straight into WithdrawRemoteConfig's constructor; no
        // flags are read here.
        return WithdrawRemoteConfig(taldaRiaFacade)
    }

    fun provideWithdrawUseCase(
        withdrawRepository: WithdrawalRepository,
        withdrawResponseMapper: WithdrawResponseMapper
    ): WithdrawUseCase {
        return WithdrawUseCaseImpl(withdrawRepository,
            withdrawResponseMapper)
    }

    fun createWithdrawalService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): WithdrawalService {
        // The same Moshi goes to the converter factory and to WithdrawErrorTranslator, so both
        // have the same registered converters when that Moshi came from createWithdrawMoshi.
        return retrofitCreator.createRetrofitWithTimeout(
            MoshiConverterFactory.create(moshi),
            listOf(WithdrawErrorTranslator(moshi)),
            WITHDRAWAL_TIMEOUT
        ).create(WithdrawalService::class.java)
    }

    companion object {
        /**
         * Passed as the timeout argument to createRetrofitWithTimeout; its unit is set by that
         * method.
         */
        private const val WITHDRAWAL_TIMEOUT = 30
    }
}
