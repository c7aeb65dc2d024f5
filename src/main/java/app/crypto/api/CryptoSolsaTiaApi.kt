package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CreateCryptoSolsaTiaRequest
import com.fenretia.wallet.crypto.data.network.model.CryptoSolsaTia
import com.fenretia.wallet.crypto.data.network.model.CryptoSolsaTiaTransaction
import com.fenretia.wallet.crypto.data.network.model.UpdateCryptoSolsaTiaRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Manages scheduled orders: it creates, lists, updates and cancels them and lists each one's
 * transactions. After creation, every call identifies an order by the Long id in its path.
 */
interface CryptoSolsaTiaApi {

    /**
     * This is the only call that carries the trade-session-id header, and the value is required
     * because the parameter is non-null.
     */
    @POST("crypto/v1/orders/scheduled")
    suspend fun createSolsaTia(
        @Header("trade-session-id") tradeSessionId: String,
        @Body request: CreateCryptoSolsaTiaRequest
    ): CryptoSolsaTia

    @GET("crypto/v1/orders/scheduled")
    suspend fun getRecurringOrders(): List<CryptoSolsaTia>

    @GET("crypto/v1/orders/scheduled/{id}/transactions")
    suspend fun getSolsaTiaTransactions(@Path("id") solsaTiaId: Long): List<CryptoSolsaTiaTransaction>

    /**
     * The update is a POST to the order's own path and returns the updated order.
     */
    @POST("crypto/v1/orders/scheduled/{id}")
    suspend fun updateSolsaTia(
        @Path("id") id: Long,
        @Body request: UpdateCryptoSolsaTiaRequest
    ): CryptoSolsaTia

    /**
     * Returns Response<Unit>, so a failed cancel is seen through the status code rather than an
     * exception.
     */
    @DELETE("crypto/v1/orders/scheduled/{id}")
    suspend fun cancelSolsaTia(@Path("id") id: Long): Response<Unit>
}
