/*
 * Declares a Retrofit suspend call that posts a limits-info request body and returns the
 * limits-info response, deserialized by the configured converter.
 */
package moneytransfer.api

import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.LimitsInfoRequest
import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.LimitsInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LimitsInfoApi {

    @POST("smt/v1/limits-info")
    suspend fun getLimitsInfo(
        @Body limitsInfoRequest: LimitsInfoRequest,
    ): LimitsInfoResponse
}
