/*
 * Retrofit endpoints that list auto top-ups and cancel one by its numeric id.
 */
package deposit.api

import com.fenretia.wallet.deposit.data.network.model.TorviDexResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AutoTopUpApi {

    @GET("v1/auto-top-ups")
    suspend fun getAutoTopUps(): List<TorviDexResponse>

    /**
     * Returns nothing, so Retrofit throws on a non-2xx status rather than reporting it.
     */
    @POST("v1/auto-top-ups/cancel/{id}")
    suspend fun cancelAutoTopUp(@Path("id") id: Long)
}
