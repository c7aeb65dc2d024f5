/*
 * Wires the dashboard's networking. A Moshi instance gains a widget JSON converter that is given
 * the crash tracker. Each Retrofit service built through RetrofitCreator then wraps that Moshi in
 * a Moshi converter factory, and only the widget service also gets a widget error translator. The
 * preloaded-data repository is a plain wrapper around the injected helper.
 */
package com.fenretia.wallet.dashboard.di

import com.fenretia.wallet.dashboard.data.network.converter.WidgetsJsonConverter
import com.fenretia.wallet.dashboard.data.network.error.WidgetErrorTranslator
import com.squareup.moshi.Moshi
import dashboardrepository.PreloadedDataRepository
import retrofit2.converter.moshi.MoshiConverterFactory
import dashboardapi.DashboardService
import dashboardapi.WidgetService
import dashboarddata.PreloadedDataRepositoryImpl
import dashboardhelper.PreloadedDataHelper
import analytics.Logger2 as CrashTracker
import network.RetrofitCreator

class DashboardModule {

    /**
     * Moshi.Builder.add changes the passed builder in place, so the widget converter stays
     * registered on it for any later build from that same builder.
     */
    fun provideMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi = moshiBuilder
        .add(WidgetsJsonConverter(crashTracker))
        .build()

    fun createDashboardService(retrofitCreator: RetrofitCreator, moshi: Moshi): DashboardService {
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator
            .createRetrofit(moshiConverterFactory)
            .create(DashboardService::class.java)
    }

    fun provideWidgetService(retrofitCreator: RetrofitCreator, moshi: Moshi): WidgetService {
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator
            .createRetrofit(moshiConverterFactory, listOf(WidgetErrorTranslator()))
            .create(WidgetService::class.java)
    }

    fun providePreloadedDataRepository(preloadedDataHelper: PreloadedDataHelper): PreloadedDataRepository =
        PreloadedDataRepositoryImpl(preloadedDataHelper)

    companion object
}
