/*
 * Declares the Retrofit call that posts a points redemption request and suspends until the parsed
 * response arrives, plus a redemption timeout constant.
 */
package com.fenretia.wallet.loyalty.data.network

import com.fenretia.wallet.loyalty.data.network.model.RedeemPointsRequest
import com.fenretia.wallet.loyalty.data.network.model.RedeemPointsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LoyaltyRedeemService {

    @POST("loyalty/v1/redeem-points")
    suspend fun redeemPoints(@Body redeemPointsRequest: RedeemPointsRequest): RedeemPointsResponse

    companion object {
        const val REDEEM_TIMEOUT = 35
    }

}
