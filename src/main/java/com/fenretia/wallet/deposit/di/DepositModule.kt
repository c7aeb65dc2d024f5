/*
 * Supplies the deposit feature's dependencies. Most providers build a Retrofit client from the
 * given Moshi, wrapped in a Moshi converter factory, with one DepositErrorTranslator, and create a
 * single API interface from it. The preview and deposit services use createRetrofitWithTimeout
 * instead, passing the value 45. Two Moshi providers extend an injected builder: one adds a
 * validity-status converter that is given the crash tracker, and the other adds the adapter
 * factory. The remaining providers construct the presenter, defaults, remote config and interactor
 * directly from their arguments.
 */
package com.fenretia.wallet.deposit.di

import depositapi.DepositCardApi
import depositapi.DepositFeeApi
import depositapi.DepositHistoryApi
import depositapi.DepositLimitsApi
import depositapi.DepositLimitsService
import depositapi.DepositMethodsApi
import depositapi.DepositOptionsApi
import depositapi.DepositStatusApi
import com.fenretia.wallet.deposit.data.network.DepositPreviewService
import com.fenretia.wallet.deposit.data.network.DepositService
import com.fenretia.wallet.deposit.data.network.converter.RapidAccountValidityStatusConverter
import com.fenretia.wallet.deposit.data.network.error.DepositErrorTranslator
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import com.fenretia.wallet.deposit.ui.DepositPresenter
import com.fenretia.wallet.deposit.ui.DepositViewProxy
import com.squareup.moshi.Moshi
import account.CurrentWalletAccountRepository
import session.SessionStorage
import depositadapter.DepositAdapterFactory
import featureflags.FeatureFlaggingFacade
import depositinteractor.DepositInteractorImpl
import depositdefaults.DepositDefaults
import depositdefaults.DepositDefaultsImpl
import depositmapper.DepositOptionTypeMapper
import bank.BankRepository
import depositdisplay.DepositOptionSimpleDisplayNameMapper
import retrofit2.converter.moshi.MoshiConverterFactory
import card.AcceptedCardMapper
import depositcontract.DepositInteractor
import depositcontract.DepositPresenterContract
import analytics.Logger2 as CrashTracker
import network.RetrofitCreator

class DepositModule {

    /**
     * Each call builds a new Retrofit client. The same named-argument pattern repeats for the
     * limits, methods, card, fee, status and history APIs and for the limits service, differing
     * only in the interface class passed to create.
     */
    fun provideDepositOptionsApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): DepositOptionsApi {
        return retrofitCreator
            .createRetrofit(
                converterFactory = MoshiConverterFactory.create(moshi),
                errorTranslator = listOf(DepositErrorTranslator())
            )
            .create(DepositOptionsApi::class.java)
    }

    fun provideDepositLimitsApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): DepositLimitsApi {
        return retrofitCreator
            .createRetrofit(
                converterFactory = MoshiConverterFactory.create(moshi),
                errorTranslator = listOf(DepositErrorTranslator())
            )
            .create(DepositLimitsApi::class.java)
    }

    fun provideDepositMethodsApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): DepositMethodsApi {
        return retrofitCreator
            .createRetrofit(
                converterFactory = MoshiConverterFactory.create(moshi),
                errorTranslator = listOf(DepositErrorTranslator())
            )
            .create(DepositMethodsApi::class.java)
    }

    /**
     * Adds the validity-status converter to the builder in place. Because Moshi.Builder.add
     * mutates the builder, anything else that builds from this same builder instance also gets the
     * converter.
     */
    fun provideDepositMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi = moshiBuilder
        .add(RapidAccountValidityStatusConverter(crashTracker))
        .build()

    fun provideDepositCardApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): DepositCardApi {
        return retrofitCreator
            .createRetrofit(
                converterFactory = MoshiConverterFactory.create(moshi),
                errorTranslator = listOf(DepositErrorTranslator())
            )
            .create(DepositCardApi::class.java)
    }

    /**
     * The presenter receives only the view proxy; nothing else is injected into it here.
     */
    fun provideDepositPresenter(proxy: DepositViewProxy): DepositPresenterContract {
        return DepositPresenter(proxy)
    }

    /**
     * Creates a fresh DepositDefaultsImpl on each call and takes no dependencies.
     */
    fun provideDepositDefaults(): DepositDefaults {
        return DepositDefaultsImpl()
    }

    /**
     * Limits are exposed through both DepositLimitsApi and this service, built identically but as
     * separate Retrofit clients.
     */
    fun provideDepositLimitsService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): DepositLimitsService {
        return retrofitCreator
            .createRetrofit(
                converterFactory = MoshiConverterFactory.create(moshi),
                errorTranslator = listOf(DepositErrorTranslator())
            )
            .create(DepositLimitsService::class.java)
    }

    /**
     * Registers the factory returned by DepositAdapterFactory.create on the builder. The caller
     * decides which consumers get this Moshi rather than the one from provideDepositMoshi.
     */
    fun provideDepositAdapterMoshi(moshiBuilder: Moshi.Builder): Moshi = moshiBuilder
        .add(DepositAdapterFactory.create())
        .build()

    /**
     * Unlike the API providers, the arguments here are positional, and the third one, 45, goes to
     * createRetrofitWithTimeout, giving this client a timeout setting the others do not pass.
     */
    fun provideDepositPreviewService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): DepositPreviewService {
        return retrofitCreator
            .createRetrofitWithTimeout(
                MoshiConverterFactory.create(moshi),
                listOf(DepositErrorTranslator()),
                45
            )
            .create(DepositPreviewService::class.java)
    }

    fun provideDepositRemoteConfig(taldaRiaFacade: FeatureFlaggingFacade): DepositRemoteConfig {
        return DepositRemoteConfig(taldaRiaFacade)
    }

    /**
     * Built the same way as the preview service, with its own literal 45 for the timeout, so
     * changing one value does not change the other.
     */
    fun provideDepositService(retrofitCreator: RetrofitCreator, moshi: Moshi): DepositService {
        return retrofitCreator
            .createRetrofitWithTimeout(
                MoshiConverterFactory.create(moshi),
                listOf(DepositErrorTranslator()),
                45
            )
            .create(DepositService::class.java)
    }

    /**
     * Arguments reach DepositInteractorImpl positionally. Since all seven have different types, an
     * order that does not match its constructor fails to compile rather than sending a dependency
     * to the wrong parameter.
     */
    fun provideDepositInteractor(
        bankRepository: BankRepository,
        depositOptionsRepository: DepositOptionsRepository,
        acceptedCardMapper: AcceptedCardMapper,
        currentWalletAccountRepository: CurrentWalletAccountRepository,
        depositOptionTypeMapper: DepositOptionTypeMapper,
        depositOptionSimpleDisplayNameMapper: DepositOptionSimpleDisplayNameMapper,
        sessionStorage: SessionStorage
    ): DepositInteractor {
        return DepositInteractorImpl(
            bankRepository,
            depositOptionsRepository,
            acceptedCardMapper,
            currentWalletAccountRepository,
            depositOptionTypeMapper,
            depositOptionSimpleDisplayNameMapper,
            sessionStorage
        )
    }

    fun provideDepositFeeApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): DepositFeeApi {
        return retrofitCreator
            .createRetrofit(
                converterFactory = MoshiConverterFactory.create(moshi),
                errorTranslator = listOf(DepositErrorTranslator())
            )
            .create(DepositFeeApi::class.java)
    }

    fun provideDepositStatusApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): DepositStatusApi {
        return retrofitCreator
            .createRetrofit(
                converterFactory = MoshiConverterFactory.create(moshi),
                errorTranslator = listOf(DepositErrorTranslator())
            )
            .create(DepositStatusApi::class.java)
    }

    fun provideDepositHistoryApi(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): DepositHistoryApi {
        return retrofitCreator
            .createRetrofit(
                converterFactory = MoshiConverterFactory.create(moshi),
                errorTranslator = listOf(DepositErrorTranslator())
            )
            .create(DepositHistoryApi::class.java)
    }

    companion object
}
