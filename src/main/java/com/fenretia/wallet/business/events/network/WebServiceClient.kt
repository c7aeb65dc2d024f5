/*
 * Turns a caller-supplied Retrofit builder into typed service proxies, adding a Jackson converter
 * built from createObjectMapper before building.
 */
package com.fenretia.wallet.business.events.network

import app.events.util.createObjectMapper
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class WebServiceClient private constructor(retrofitBuilder: Retrofit.Builder) {

    /**
     * Lazy, so the builder is only changed and built on the first createService call, and every
     * later call reuses this one Retrofit instance.
     */
    private val retrofit: Retrofit by lazy { buildRetrofit(retrofitBuilder) }

    fun <T> createService(webServiceType: Class<T>): T {
        return retrofit.create<T>(webServiceType)
    }

    companion object {

        fun newInstance(retrofitBuilder: Retrofit.Builder): WebServiceClient {
            return WebServiceClient(retrofitBuilder)
        }

        private fun buildRetrofit(builder: Retrofit.Builder): Retrofit {
            return builder
                .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                .build()
        }
    }
}
