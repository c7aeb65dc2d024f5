/*
 * Supplies the feature-flag dependencies. provideRetrofitBuilder takes a builder from
 * RetrofitCreator and adds a scalars converter and then a Moshi converter. provideTaldaRiaApi
 * builds that builder into a TaldaRiaApi. provideTaldaRia creates an OptimizelyTaldaRia facade
 * from the context, the activation API, both attribute providers and the crash tracker.
 */
package com.fenretia.wallet.taldaria.di

import android.content.Context

import com.fenretia.wallet.taldaria.domain.OptimizelyTaldaRia
import com.fenretia.wallet.taldaria.domain.repository.CustomerAttributesProvider
import com.squareup.moshi.Moshi

import featureflags.FeatureFlaggingFacade

import featureflagsapi.TaldaRiaApi

import activation.ActivationSharedApi

import analytics.Logger2 as CrashTracker
import attributes.AnonymousAttributesProvider

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import networking.RetrofitCreator

class TaldaRiaModule {

    fun provideTaldaRiaApi(retrofitBuilder: Retrofit.Builder): TaldaRiaApi {
        // build() is called on the injected builder, so the API gets whatever converters and
        // settings that builder already holds.
        return retrofitBuilder.build()
            .create(TaldaRiaApi::class.java)
    }

    fun provideTaldaRia(
        context: Context,
        activationSharedApi: ActivationSharedApi,
        customerAttributesProvider: CustomerAttributesProvider,
        anonymousAttributesProvider: AnonymousAttributesProvider,
        crashTracker: CrashTracker,
    ): FeatureFlaggingFacade {
        return OptimizelyTaldaRia(
            context = context.applicationContext,
            activationSharedApi = activationSharedApi,
            customerAttributesProvider = customerAttributesProvider,
            anonymousAttributesProvider = anonymousAttributesProvider,
            crashTracker = crashTracker,
        )
    }

    fun provideRetrofitBuilder(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi,
    ): Retrofit.Builder {
        return retrofitCreator.createRetrofitBuilder()
            .run {
                // Retrofit tries converters in the order they were added. Scalars comes first so
                // that String and primitive bodies are handled as plain text, and only other types
                // reach Moshi.
                addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
            }
    }

    companion object
}
