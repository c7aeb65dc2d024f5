/*
 * Factory methods for the web feature: a Retrofit-backed WebService that uses the given Moshi,
 * plus a new navigator and data source on every call.
 */
package com.fenretia.wallet.web.di

import com.fenretia.wallet.web.ui.WebViewNavigator
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory
import webdomain.WebNavigator
import webdomain.WebDataSource
import webapi.WebService
import webdata.WebDataSourceImpl
import networking.RetrofitCreator

class WebModule {
    fun createWebService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi,
    ): WebService {
        // Only a converter factory is passed here; no error translators or timeout are supplied.
        return retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi))
            .create(WebService::class.java)
    }

    fun provideWebNavigator(): WebNavigator {
        return WebViewNavigator()
    }

    fun provideWebDataSource(): WebDataSource {
        return WebDataSourceImpl()
    }

    companion object
}
