package moneytransfer.api

import com.fenretia.wallet.moneytransfer.data.network.model.DeleteRateAlertResponse
import com.fenretia.wallet.moneytransfer.data.network.model.FxRateResponse
import com.fenretia.wallet.moneytransfer.data.network.model.GetRalviLorResponse
import com.fenretia.wallet.moneytransfer.data.network.model.RateAlertRequest
import com.fenretia.wallet.moneytransfer.data.network.model.RateAlertResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * updateRateAlert sends the bare Boolean as the request body, not an object wrapping it.
 * createRateAlert returns Response<Unit>, so a failing status comes back in the Response instead
 * of being thrown. The other calls here throw on a non-2xx status. Currency IDs and alert IDs go
 * into path segments.
 */
interface RateAlertApi {

    /**
     * Get fx rate
     *
     * @param baseCurrencyId Base currency
     * @param quoteCurrencyId Quote currency
     */
    @GET("smt/v1/rate-alerts/fx-rates/{baseCurrencyId}/{quoteCurrencyId}/current")
    suspend fun getFxRate(
        @Path("baseCurrencyId") baseCurrencyId: String,
        @Path("quoteCurrencyId") quoteCurrencyId: String,
    ): FxRateResponse

    /**
     * Get user's rate alerts
     */
    @GET("smt/v1/rate-alerts")
    suspend fun getRalviLor(): GetRalviLorResponse

    /**
     * Delete rate alert
     *
     * @param id ID of Rate Alert
     */
    @DELETE("smt/v1/rate-alerts/{id}")
    suspend fun deleteRateAlert(
        @Path("id") id: String,
    ): DeleteRateAlertResponse

    /**
     * Create a rate alert
     *
     * @param rateAlertRequest The request parameters
     */
    @POST("smt/v1/rate-alerts")
    suspend fun createRateAlert(
        @Body rateAlertRequest: RateAlertRequest,
    ): Response<Unit>

    /**
     * Toggle rate alert
     *
     * @param id ID of Rate Alert
     * @param active Flag indicating whether to activate or deactivate a rate alert
     */
    @PUT("smt/v1/rate-alerts/{id}")
    suspend fun updateRateAlert(
        @Path("id") id: String,
        @Body active: Boolean,
    ): RateAlertResponse

}
