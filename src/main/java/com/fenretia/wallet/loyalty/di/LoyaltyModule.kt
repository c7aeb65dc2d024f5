package com.fenretia.wallet.loyalty.di

import android.content.res.Resources

import com.fenretia.wallet.loyalty.data.network.LoyaltyRedeemService
import com.fenretia.wallet.loyalty.data.network.LoyaltyService
import com.fenretia.wallet.loyalty.data.network.error.LoyaltyErrorTranslator
import com.squareup.moshi.Moshi

import loyaltydata.LoyaltyRepositoryImpl

import retrofit2.converter.moshi.MoshiConverterFactory

import loyaltydomain.LoyaltyFlowAdapter
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import loyaltyflow.LoyaltyFlowAdapterImpl

import flowinteraction.FlowInteractor

import networking.RetrofitCreator

class LoyaltyModule {

    /**
     * Each call returns a new LoyaltyRepositoryImpl. Nothing is cached here.
     */
    fun provideLoyaltyRepository(): LoyaltyRepository {
        return LoyaltyRepositoryImpl()
    }

    /**
     * Builds its own Retrofit instance with LoyaltyErrorTranslator as the only error handler. The
     * skip count of 35 differs from provideLoyaltyService's 15, so keep each value with its own
     * service.
     */
    fun provideLoyaltyRedeemService(retrofitCreator: RetrofitCreator, moshi: Moshi): LoyaltyRedeemService {
        val converter = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofit(
            converter = converter,
            errorHandler = listOf(LoyaltyErrorTranslator()),
            stackTraceElementToSkip = 35
        ).create(LoyaltyRedeemService::class.java)
    }

    /**
     * Same setup as provideLoyaltyRedeemService except for a skip count of 15.
     */
    fun provideLoyaltyService(retrofitCreator: RetrofitCreator, moshi: Moshi): LoyaltyService {
        val converter = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofit(
            converter = converter,
            errorHandler = listOf(LoyaltyErrorTranslator()),
            stackTraceElementToSkip = 15
        ).create(LoyaltyService::class.java)
    }

    /**
     * The adapter receives resources directly, so it resolves them through the Resources passed in
     * here.
     */
    fun provideLoyaltyFlowAdapter(flowInteractor: FlowInteractor, resources: Resources): LoyaltyFlowAdapter {
        return LoyaltyFlowAdapterImpl(flowInteractor, resources)
    }

    companion object
}
