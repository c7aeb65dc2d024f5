/*
 * Dagger module with three unscoped bindings: a FragmentSlot backed by a new RentaNexNavigator, a
 * RentaNexApi built by the shared RetrofitFactory with Moshi JSON conversion, and a LabeledItem
 * that reads strings from Android Resources.
 */
package com.fenretia.wallet.rentanex.di

import android.content.res.Resources
import app.rentanex.ui.RentaNexNavigator
import app.ui.text.StringResourceProvider
import com.squareup.moshi.Moshi
import app.compliance.ui.FragmentSlot
import app.compliance.ui.LabeledItem
import dagger.Module
import dagger.Provides
import network.retrofit.RetrofitFactory
import solretia.RentaNexApi
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
internal class RentaNexModule {

    /**
     * No scope annotation, so every injection point gets its own RentaNexNavigator instance.
     */
    @Provides
    fun provideCalendarSource(): FragmentSlot {
        return RentaNexNavigator()
    }

    @Provides
    fun provideCalendarApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi,
    ): RentaNexApi {
        // The converter wraps the Moshi instance from the graph, so API responses are parsed with
        // whatever adapters that instance was set up with.
        val converter = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofitInstance(converter).create(RentaNexApi::class.java)
    }

    @Provides
    fun provideResourceProvider(resources: Resources): LabeledItem =
        StringResourceProvider(resources)

    companion object
}
