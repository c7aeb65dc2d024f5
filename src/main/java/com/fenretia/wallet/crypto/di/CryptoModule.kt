/*
 * Dagger module that turns a shared RetrofitCreator and Moshi into typed crypto API clients, and
 * also supplies a remote config wrapper and the Moshi instance itself. Every service provider
 * follows one path: it wraps Moshi in a new MoshiConverterFactory, asks RetrofitCreator for a
 * Retrofit, then creates the interface from its class. Five of them also pass a list holding a
 * CryptoErrorTranslator, and the rest call the one-argument createRetrofit. All bindings are
 * Reusable, so Dagger may reuse an instance, but a new Retrofit can be built on each call.
 */
package com.fenretia.wallet.crypto.di

import com.fenretia.wallet.crypto.data.network.CryptoTriggersService
import com.fenretia.wallet.crypto.data.network.converter.CryptoJsonConverters
import com.fenretia.wallet.crypto.data.network.error.CryptoErrorTranslator
import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig
import com.squareup.moshi.Moshi
import analytics.Logger2 as CrashTracker
import cryptoapi.CryptoAccountService
import cryptoapi.CryptoAddressService
import cryptoapi.CryptoBankService
import cryptoapi.CryptoCardService
import cryptoapi.CryptoDepositService
import cryptoapi.CryptoFeeService
import cryptoapi.CryptoHistoryService
import cryptoapi.CryptoKycService
import cryptoapi.CryptoLimitService
import cryptoapi.CryptoNetworkService
import cryptoapi.CryptoOrderService
import cryptoapi.CryptoQuoteService
import cryptoapi.CryptoRateService
import cryptoapi.CryptoSettingsService
import cryptoapi.CryptoStatusService
import cryptoapi.CryptoTransferService
import cryptoapi.CryptoWalletService
import dagger.Module
import dagger.Provides
import dagger.Reusable
import featureflags.FeatureFlaggingFacade
import networking.RetrofitCreator
import portfolioapi.CryptoPortfolioService
import retrofit2.converter.moshi.MoshiConverterFactory

@[Module Reusable]
/**
 * Holds no state; each provider builds its result only from its own parameters.
 */
class CryptoModule {
    @[Provides Reusable]
    /**
     * Dagger keys each binding on its return type, so this method supplies CryptoDepositService.
     * The same holds for every provider below: callers receive the interface named in its create
     * call, whatever the method is called.
     */
    fun provideCryptoWalletService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoDepositService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoDepositService::class.java)

    @[Provides Reusable]
    fun provideCryptoAccountService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoAccountService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoAccountService::class.java)

    @[Provides Reusable]
    fun provideCryptoTransferService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoWalletService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoWalletService::class.java)

    @[Provides Reusable]
    fun provideCryptoRateService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoTransferService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoTransferService::class.java)

    @[Provides Reusable]
    fun provideCryptoLimitService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoRateService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoRateService::class.java)

    @[Provides Reusable]
    fun provideCryptoNetworkService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoLimitService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoLimitService::class.java)

    @[Provides Reusable]
    fun provideCryptoFeeService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoNetworkService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoNetworkService::class.java)

    @[Provides Reusable]
    fun provideCryptoAddressService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoFeeService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoFeeService::class.java)

    @[Provides Reusable]
    fun provideCryptoHistoryService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoAddressService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoAddressService::class.java)

    @[Provides Reusable]
    fun provideCryptoDepositService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoHistoryService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoHistoryService::class.java)

    @[Provides Reusable]
    /**
     * Built without a translator list, like every provider from deposit through history above it.
     */
    fun provideCryptoKycService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoKycService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoKycService::class.java)

    @[Provides Reusable]
    /**
     * Unlike the one-argument providers, this one passes a list holding a CryptoErrorTranslator
     * built from the same injected Moshi. The card, triggers, status and quote providers repeat
     * this pattern.
     */
    fun provideCryptoBankService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoBankService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi), listOf(CryptoErrorTranslator(moshi)))
            .create(CryptoBankService::class.java)

    @[Provides Reusable]
    fun provideCryptoCardService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoCardService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi), listOf(CryptoErrorTranslator(moshi)))
            .create(CryptoCardService::class.java)

    @[Provides Reusable]
    /**
     * The settings and order providers return to the one-argument createRetrofit.
     */
    fun provideCryptoSettingsService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoSettingsService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoSettingsService::class.java)

    @[Provides Reusable]
    /**
     * Triggers also gets the translator list; its interface comes from this app's crypto data
     * package, not from cryptoapi.
     */
    fun provideCryptoTriggersService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoTriggersService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi), listOf(CryptoErrorTranslator(moshi)))
            .create(CryptoTriggersService::class.java)

    @[Provides Reusable]
    fun provideCryptoOrderService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoOrderService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoOrderService::class.java)

    @[Provides Reusable]
    /**
     * Builds no network client; it wraps the injected FeatureFlaggingFacade in
     * EvmeBexRemoteConfig.
     */
    fun provideEvmeBexRemoteConfig(
        taldaRiaFacade: FeatureFlaggingFacade
    ): EvmeBexRemoteConfig = EvmeBexRemoteConfig(taldaRiaFacade)

    @[Provides Reusable]
    fun provideCryptoStatusService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoStatusService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi), listOf(CryptoErrorTranslator(moshi)))
            .create(CryptoStatusService::class.java)

    @[Provides Reusable]
    /**
     * CryptoPortfolioService comes from the portfolio API package but uses the same converter and
     * no translator list.
     */
    fun provideCryptoPortfolioService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoPortfolioService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(CryptoPortfolioService::class.java)

    @[Provides Reusable]
    fun provideCryptoQuoteService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CryptoQuoteService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi), listOf(CryptoErrorTranslator(moshi)))
            .create(CryptoQuoteService::class.java)

    @[Provides Reusable]
    /**
     * Passes a CryptoJsonConverters, constructed with the crash tracker, to the injected builder's
     * b, then builds. There are no qualifiers here, so in a component that installs this module,
     * every provider above that takes Moshi receives this instance. The CryptoErrorTranslator
     * instances also receive it.
     */
    fun provideMoshi(moshiBuilder: Moshi.Builder, crashTracker: CrashTracker): Moshi =
        moshiBuilder.b(CryptoJsonConverters(crashTracker)).build()

    companion object
}
