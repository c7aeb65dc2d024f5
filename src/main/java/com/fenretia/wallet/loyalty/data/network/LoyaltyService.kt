/*
 * Declares the Retrofit calls for the loyalty backend: enrolling a member, reading promotions,
 * purchase items, rewards, loyalty info and points history, and previewing a redemption before it
 * is submitted through the separate redeem service. Every call is a suspend function, so callers
 * run it from a coroutine and receive the parsed body, or an exception on failure. Language and
 * country travel as query parameters on the catalogue-style calls. The companion holds a timeout
 * constant for these requests.
 */
package com.fenretia.wallet.loyalty.data.network

import com.fenretia.wallet.loyalty.data.network.model.LoyaltyInfoResponse
import com.fenretia.wallet.loyalty.data.network.model.PromotionResponse
import com.fenretia.wallet.loyalty.data.network.model.PurchaseItemGroupResponse
import com.fenretia.wallet.loyalty.data.network.model.RedeemPointsPreviewResponse
import com.fenretia.wallet.loyalty.data.network.model.pointshistory.PointsHistoryResponse
import com.fenretia.wallet.loyalty.data.network.model.reward.RewardsResponse
import java.math.BigDecimal
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoyaltyService {

    /**
     * Returns the raw Response with no body, so the caller judges success from the HTTP status
     * rather than from parsed data.
     */
    @POST("loyalty/v1/enroll-member")
    suspend fun enrollMember(): Response<Unit>

    @GET("loyalty/v1/promotions")
    suspend fun getPromotions(
        @Query("language") language: String,
        @Query("countryId") countryId: String,
    ): List<PromotionResponse>

    /**
     * Retrofit leaves a null query value out of the URL, so a null page sends only pageSize.
     */
    @GET("loyalty/v1/points-history")
    suspend fun getPointsHistory(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int,
    ): PointsHistoryResponse

    @GET("loyalty/v1/purchase-items")
    suspend fun getPurchaseItems(
        @Query("language") language: String,
        @Query("countryId") countryId: String,
    ): List<PurchaseItemGroupResponse>

    /**
     * Any of amount, currency and paymentOption that is null is left out of the query; a
     * BigDecimal amount is sent as its string form.
     */
    @GET("loyalty/v1/request-rewards")
    suspend fun getRequestRewards(
        @Query("type") type: String,
        @Query("amount") amount: BigDecimal?,
        @Query("currency") currency: String?,
        @Query("paymentOption") paymentOption: String?
    ): RewardsResponse

    @GET("loyalty/v1/loyalty-info")
    suspend fun getLoyaltyInfo(): LoyaltyInfoResponse

    @GET("loyalty/v1/redeem-points/preview")
    suspend fun getRedeemPointsPreview(
        @Query("purchaseItemId") purchaseItemId: String,
        @Query("language") language: String,
        @Query("countryId") countryId: String,
    ): RedeemPointsPreviewResponse

    companion object {
        const val REQUEST_TIMEOUT = 15
    }
}
