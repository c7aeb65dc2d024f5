/*
 * Retrofit service for request-money: it creates a request, lists requests page by page, cancels
 * one, fetches data by key and loads options for a currency. Every call is a suspend function, so
 * it must run in a coroutine, and calls that return a body type throw on a non-2xx status.
 */
package p2p.network.api

import com.fenretia.wallet.p2p.data.network.model.IxvaDexResponse
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyKeysResponse
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyOptionsResponse
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyRequest
import com.fenretia.wallet.p2p.data.network.model.RequestMoneyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RequestMoneyApi {
    @POST("p2p/v1/request-money")
    suspend fun createRequestMoney(
        @Body request: RequestMoneyRequest
    ): RequestMoneyResponse

    /**
     * Listing uses the v2 path while the other calls use v1. Every query is nullable, and Retrofit
     * leaves a null query parameter out of the URL.
     */
    @GET("p2p/v2/request-money")
    suspend fun getIxvaDex(
        @Query("currency") currency: String?,
        @Query("countPerPage") countPerPage: Int?,
        @Query("page") page: Int?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?
    ): IxvaDexResponse

    /**
     * Returning Response<Unit> hands a non-2xx status back to the caller instead of throwing.
     */
    @PUT("p2p/v1/request-money/{id}/cancel")
    suspend fun cancelRequestMoney(
        @Path("id") requestId: String
    ): Response<Unit>

    @GET("p2p/v1/request-money/keys/{key}")
    suspend fun getRequestMoneyKeys(
        @Path("key") key: String
    ): RequestMoneyKeysResponse

    @GET("p2p/v1/request-money/options")
    suspend fun getRequestMoneyOptions(
        @Query("currency") currency: String,
    ): RequestMoneyOptionsResponse
}
