/*
 * Retrofit endpoint that posts a deposit monitoring event and returns the raw response.
 */
package deposit.api

import com.fenretia.wallet.deposit.data.network.model.DepositMonitorRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DepositMonitorApi {

    @POST("v1/monitor/event")
    suspend fun postMonitorEvent(
        @Body depositMonitorRequest: DepositMonitorRequest
    ): Response<Unit>
}
