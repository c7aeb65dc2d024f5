/*
 * Supplies the levels repository, built with no arguments, and a LevelsService created from the
 * given RetrofitCreator with a JSON converter built on the supplied Moshi instance.
 */
package com.fenretia.wallet.levels.di

import com.squareup.moshi.Moshi

import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import levelsdata.LevelsRepositoryImpl

import retrofit2.converter.moshi.MoshiConverterFactory

import levelsapi.LevelsService

import networking.RetrofitCreator

class LevelsModule {

    fun provideLevelsRepository(): LevelsRepository {
        return LevelsRepositoryImpl()
    }

    fun provideLevelsService(retrofitCreator: RetrofitCreator, moshi: Moshi): LevelsService {
        // A new converter factory is made on each call from the shared Moshi instance.
        val converter = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofit(converter).create(LevelsService::class.java)
    }

    companion object
}
