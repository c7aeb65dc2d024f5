/*
 * Builds the Plaid networking pieces. A Moshi is extended with a Plaid metadata converter, a
 * Retrofit PlaidService is created through RetrofitCreator with a Moshi converter factory, and a
 * metadata source implementation is supplied.
 */
package com.fenretia.wallet.plaid.di

import com.fenretia.wallet.plaid.data.network.moshi.PlaidMetadataJsonConverter
import plaidsource.PlaidMetadataSource
import plaidservice.PlaidService
import com.squareup.moshi.Moshi
import plaidsourceimpl.PlaidMetadataSourceImpl
import retrofit2.converter.moshi.MoshiConverterFactory
import networking.RetrofitCreator

internal class PlaidModule {

    fun providePlaidService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi,
    ): PlaidService {
        // Whichever Moshi is passed in decides how responses are parsed. No error translators are
        // supplied here.
        return retrofitCreator.create(MoshiConverterFactory.create(moshi)).create(PlaidService::class.java)
    }

    /**
     * The converter receives the separate moshi argument, not the instance this builder is about
     * to produce.
     */
    fun provideMoshi(moshiBuilder: Moshi.Builder, moshi: Moshi): Moshi =
        moshiBuilder.add(PlaidMetadataJsonConverter(moshi)).build()

    fun providePlaidMetadataSource(): PlaidMetadataSource {
        return PlaidMetadataSourceImpl()
    }

    companion object
}
