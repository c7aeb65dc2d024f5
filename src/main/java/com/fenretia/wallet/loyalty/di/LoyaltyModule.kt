/*
 * Builds the loyalty feature's dependencies: two Retrofit services, a repository that combines
 * them with seven response mappers and a label provider, and a flow adapter. Both services use a
 * Moshi converter and only LoyaltyErrorTranslator, and they differ only in timeout and service
 * interface. Each method constructs new objects on every call, so the caller decides how many
 * instances exist and whether they are shared.
 */
package com.fenretia.wallet.loyalty.di

import android.content.res.Resources

import com.fenretia.wallet.loyalty.data.network.LoyaltyRedeemService
import com.fenretia.wallet.loyalty.data.network.LoyaltyService
import com.fenretia.wallet.loyalty.data.network.error.LoyaltyErrorTranslator
import com.squareup.moshi.Moshi

import app.loyalty2.PromotionListMapper
import app.loyalty2.PurchaseItemGroupMapper
import app.loyalty2.RedeemPointsMapper
import app.loyalty2.RedeemPointsPreviewMapper
import app.loyalty2.RewardsResponseMapper
import com.fenretia.wallet.loyalty.data.network.mapper.LoyaltyInfoResponseMapper
import com.fenretia.wallet.loyalty.data.network.mapper.pointshistory.PointsHistoryResponseMapper
import session.StringLabels

import retrofit2.converter.moshi.MoshiConverterFactory

import app.loyalty.shared.RemoteConfigSource as LoyaltyFlowAdapter
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import loyalty2.LoyaltyFlowRepository as LoyaltyFlowAdapterImpl

import app.loyalty.flow.LoyaltyFlowInteractor as FlowInteractor

import network.retrofit.RetrofitFactory as RetrofitCreator

class LoyaltyModule {

    /**
     * Each call returns a new LoyaltyRepository. Nothing is cached here.
     */
    fun provideLoyaltyRepository(
        loyaltyService: LoyaltyService,
        loyaltyRedeemService: LoyaltyRedeemService,
        redeemPointsPreviewMapper: RedeemPointsPreviewMapper,
        redeemPointsMapper: RedeemPointsMapper,
        purchaseItemGroupMapper: PurchaseItemGroupMapper,
        promotionsResponseMapper: PromotionListMapper,
        rewardsResponseMapper: RewardsResponseMapper,
        loyaltyInfoResponseMapper: LoyaltyInfoResponseMapper,
        pointsHistoryResponseMapper: PointsHistoryResponseMapper,
        appLanguageProvider: StringLabels,
    ): LoyaltyRepository {
        // The ten dependencies are passed by position in the same order as this method's
        // parameters.
        return LoyaltyRepository(
            loyaltyService, loyaltyRedeemService, redeemPointsPreviewMapper, redeemPointsMapper,
            purchaseItemGroupMapper, promotionsResponseMapper, rewardsResponseMapper,
            loyaltyInfoResponseMapper, pointsHistoryResponseMapper, appLanguageProvider
        )
    }

    /**
     * Builds its own Retrofit instance with LoyaltyErrorTranslator as the only error handler. The
     * timeout of 35 seconds differs from provideLoyaltyService's 15, so keep each value with its own
     * service.
     */
    fun provideLoyaltyRedeemService(retrofitCreator: RetrofitCreator, moshi: Moshi): LoyaltyRedeemService {
        // A fresh converter factory and error-translator list are built on each call.
        val converter = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofitInstance(
            converterFactory = converter,
            errorTranslators = listOf(LoyaltyErrorTranslator()),
            timeoutInSeconds = 35
        ).create(LoyaltyRedeemService::class.java)
    }

    /**
     * Same setup as provideLoyaltyRedeemService except for a timeout of 15 seconds.
     */
    fun provideLoyaltyService(retrofitCreator: RetrofitCreator, moshi: Moshi): LoyaltyService {
        val converter = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofitInstance(
            converterFactory = converter,
            errorTranslators = listOf(LoyaltyErrorTranslator()),
            timeoutInSeconds = 15
        ).create(LoyaltyService::class.java)
    }

    /**
     * The result is typed as the imported alias LoyaltyFlowAdapter, so callers see only that type.
     * The interactor and Resources are handed to the implementation as given.
     */
    fun provideLoyaltyFlowAdapter(flowInteractor: FlowInteractor, resources: Resources): LoyaltyFlowAdapter {
        return LoyaltyFlowAdapterImpl(flowInteractor, resources)
    }

    companion object
}
