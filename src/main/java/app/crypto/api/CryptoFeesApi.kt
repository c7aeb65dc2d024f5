package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoFxFeesResponse
import com.fenretia.wallet.crypto.data.network.model.FlatFeesResponse
import app.crypto.repository.TradeMode
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches flat fees for one currency, and FX fees filtered by account, base currency and purpose.
 */
interface CryptoFeesApi {

    @GET("crypto/v1/fees")
    suspend fun getFlatFees(
        @Query("currency")
        currencyId: String
    ): FlatFeesResponse

    /**
     * All three arguments are nullable, and Retrofit leaves out a query parameter whose value is
     * null; purpose is sent as TradeMode's string form.
     */
    @GET("crypto/v1/fees/fx")
    suspend fun getFxFees(
        @Query("accountId")
        accountId: String?,
        @Query("baseCurrency")
        baseCurrency: String?,
        @Query("purpose")
        purpose: TradeMode?
    ): CryptoFxFeesResponse
}
