/*
 * Retrofit suspend calls that read transaction history and cancel or accept a send-money slip by
 * id. The history calls return parsed Transactions, while the slip actions return a bare Response,
 * so callers check its status themselves.
 */
package transactionapi

import com.fenretia.wallet.transactions.data.network.model.Transactions
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TransactionsApi {

    @GET("v2/transactions-history")
    suspend fun getTransactions(
            @Query("slipId") slipId: Long
    ): Transactions

    @GET("v2/transactions-history")
    suspend fun getTransactionsPage(
            @Query("page") page: Int?,
            @Query("countPerPage") pageSize: Int,
            @Query("count") shouldCountTransactions: Boolean
    ): Transactions

    @POST("me/send-money/{slipId}/cancel")
    suspend fun cancelSendMoney(@Path("slipId") slipId: Long): Response<Unit>

    @POST("me/send-money/crypto/{slipId}/cancel")
    suspend fun cancelCryptoSendMoney(@Path("slipId") slipId: Long): Response<Unit>

    @POST("me/send-money/{slipId}/accept")
    suspend fun acceptSendMoney(@Path("slipId") slipId: Long, @Query("transactionPurpose") transactionPurpose: String?): Response<Unit>
}
