/*
 * Builds the add-card Retrofit API from the given RetrofitCreator, using a Moshi JSON converter
 * and an AddCardErrorMapper passed as the single entry of its list.
 */
package com.fenretia.wallet.cardmanagement.addcard.di

import com.fenretia.wallet.cardmanagement.addcard.data.network.error.AddCardErrorMapper
import com.squareup.moshi.Moshi
import network.retrofit.RetrofitFactory as RetrofitCreator
import retrofit2.converter.moshi.MoshiConverterFactory
import app.cards.AddCardApi as AddCardService

class CardManagementModule {

    fun provideAddCardService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): AddCardService {
        // A new mapper instance is made on each call.
        val list = listOf(AddCardErrorMapper())
        return retrofitCreator.createRetrofit(
            MoshiConverterFactory.create(moshi),
            list
        ).create(AddCardService::class.java)
    }

    companion object
}
