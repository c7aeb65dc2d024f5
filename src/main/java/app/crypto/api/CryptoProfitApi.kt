package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoProfit
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Fetches profit for all currencies or for one, whose currencyId fills the {id} path segment.
 */
interface CryptoProfitApi {

    @GET("crypto/v1/profit")
    suspend fun getProfits(): List<CryptoProfit>

    @GET("crypto/v1/profit/{id}")
    suspend fun getProfit(
        @Path("id") currencyId: String
    ): CryptoProfit
}
