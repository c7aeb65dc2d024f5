/*
 * Declares one Retrofit suspend GET that returns the ads info response, typed as nullable.
 */
package promotions.api

import com.fenretia.wallet.promotions.data.network.model.AdsInfoResponse
import retrofit2.http.GET

/**
 * Ads info API operations.
 */
interface AdsInfoApi {

    @GET("me/ads-info")
    suspend fun getAdsInfo(): AdsInfoResponse?
}
