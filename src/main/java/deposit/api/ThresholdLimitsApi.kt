/*
 * Retrofit endpoint that reads auto top-up threshold limits for a currency id in the path.
 */
package deposit.api

import com.fenretia.wallet.deposit.data.network.model.ThresholdLimitsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ThresholdLimitsApi {

    @GET("v1/auto-top-ups/threshold-limits/{currencyId}")
    suspend fun getThresholdLimits(
        @Path("currencyId") currencyId: String
    ): ThresholdLimitsResponse
}
