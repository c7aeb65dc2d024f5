package com.fenretia.wallet.exchange.di

import com.fenretia.wallet.exchange.ui.ExchangeRouterImpl
import com.squareup.moshi.Moshi

import exchangeeligibility.ExchangeEligibilityCheckerImpl
import exchangeeligibility.ExchangeEligibilityResolver

import exchangeremote.ExchangeApi

import exchangecontract.ExchangeEligibilityChecker
import exchangecontract.ExchangeRouter

import networking.RetrofitCreator

import retrofit2.converter.moshi.MoshiConverterFactory

class ExchangeModule {

    companion object

    fun provideExchangeRouter(): ExchangeRouter = ExchangeRouterImpl()

    /**
     * Each call builds a new Retrofit instance that uses the injected Moshi for JSON bodies.
     */
    fun provideExchangeApi(retrofitCreator: RetrofitCreator, moshi: Moshi): ExchangeApi {
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofit(moshiConverterFactory)
            .create(ExchangeApi::class.java)
    }

    /**
     * Eligibility decisions are handed to the resolver.
     */
    fun provideExchangeEligibility(exchangeEligibilityResolver: ExchangeEligibilityResolver): ExchangeEligibilityChecker {
        return ExchangeEligibilityCheckerImpl(exchangeEligibilityResolver)
    }
}
