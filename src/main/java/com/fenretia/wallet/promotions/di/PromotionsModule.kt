/*
 * Builds the AdsInfoApi client. It hands a Moshi converter to the injected RetrofitFactory, then
 * asks the resulting Retrofit for an implementation of the interface.
 */
package com.fenretia.wallet.promotions.di

import com.squareup.moshi.Moshi
import network.retrofit.RetrofitFactory
import promotions.api.AdsInfoApi
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Promotions module
 */
class PromotionsModule {

    companion object

    fun createPromotionsApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi,
    ): AdsInfoApi {
        // Lets Retrofit turn response bodies into models through the given Moshi instance.
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofitInstance(converterFactory)
            .create(AdsInfoApi::class.java)
    }
}
