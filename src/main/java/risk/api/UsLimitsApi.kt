/*
 * Retrofit calls for US limits: a POST to the kyc-requirements evaluate path returns the limits,
 * and a GET reads the available limit.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.AvailableLimitResponse
import com.fenretia.wallet.risk.data.network.model.uslimits.UsLimitsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * US limits requirements/evaluation operations.
 */
interface UsLimitsApi {

    /**
     * The default Any() body lets callers evaluate without building a request, but it is still
     * passed to the body converter.
     */
    @POST("v1/kyc-requirements/evaluate")
    suspend fun getUsLimit(
        @Body body: Any = Any()
    ): UsLimitsResponse

    @GET("v1/kyc/target/limits/available")
    suspend fun getAvailableLimit(): AvailableLimitResponse
}
