/*
 * Supplies the merchants feature's dependencies: labels read from Android resources, a fragment
 * factory, and a MerchantsApi client built through the shared RetrofitFactory.
 */
package com.fenretia.wallet.merchants.di

import android.content.res.Resources
import com.fenretia.wallet.merchants.ui.MerchantsFragmentFactory
import com.squareup.moshi.Moshi
import merchants2.MerchantsApi
import network.retrofit.RetrofitFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import app.merchants.shared.FragmentProvider
import app.merchants.shared.LabelProvider
import app.strings.ResourceStringProvider

class MerchantsModule {

    fun provideResourceProvider(resources: Resources): LabelProvider =
        ResourceStringProvider(resources)

    fun provideMerchantsViewModel(): FragmentProvider =
        MerchantsFragmentFactory()

    fun provideMerchantsApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): MerchantsApi {
        // The converter parses MerchantsApi request and response bodies with the injected Moshi,
        // so any adapters registered on that instance apply to every endpoint.
        val factory = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofitInstance(factory)
            .create(MerchantsApi::class.java)
    }

    companion object
}
