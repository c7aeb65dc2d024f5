/*
 * Retrofit calls that control a gambling block: a GET reads its status, and separate activate and
 * deactivate POSTs change it. Activation yields only the HTTP response, whereas deactivation
 * returns a typed body.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.GamblingBlockDeactivateResponse
import com.fenretia.wallet.risk.data.network.model.GamblingBlockStatusResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

interface GamblingBlockApi {

    @GET("v1/gambling-block/status")
    suspend fun getGamblingBlockStatus(): GamblingBlockStatusResponse

    @POST("v1/gambling-block/activate")
    suspend fun activateGamblingBlock(): Response<Unit>

    @POST("v1/gambling-block/deactivate")
    suspend fun deactivateGamblingBlock(): GamblingBlockDeactivateResponse
}
