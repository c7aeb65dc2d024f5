/*
 * Supplies the exchange feature's dependencies. It gives the router implementation and an
 * ExchangeApi. The API is created from a Retrofit instance that the shared creator builds with a
 * Moshi converter. It also gives an eligibility checker that wraps the injected resolver.
 */
package com.fenretia.wallet.exchange.di

import com.fenretia.wallet.exchange.ui.ExchangeNavigatorImpl as ExchangeRouterImpl
import com.squareup.moshi.Moshi

import app.exchange.ExchangeEligibilityCheckerImpl
import app.exchange.ExchangeEligibilityResolver

import app.exchange.api.ExchangeApi

import exchange.FeatureToggle as ExchangeEligibilityChecker
import exchange.ExchangeNavigator as ExchangeRouter

import network.retrofit.RetrofitFactory as RetrofitCreator

import retrofit2.converter.moshi.MoshiConverterFactory

class ExchangeModule {

    companion object

    fun provideExchangeRouter(): ExchangeRouter = ExchangeRouterImpl()

    fun provideExchangeApi(retrofitCreator: RetrofitCreator, moshi: Moshi): ExchangeApi {
        // A new converter factory is built from the injected Moshi on each call, so the exchange
        // API parses with that Moshi's adapters.
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofit(moshiConverterFactory)
            .create(ExchangeApi::class.java)
    }

    fun provideExchangeEligibility(exchangeEligibilityResolver: ExchangeEligibilityResolver): ExchangeEligibilityChecker {
        // The checker gets the resolver in its constructor and does not resolve anything itself.
        return ExchangeEligibilityCheckerImpl(exchangeEligibilityResolver)
    }
}
