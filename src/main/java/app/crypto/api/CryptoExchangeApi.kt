/*
 * Declares Retrofit bindings for crypto exchanges. previewExchange and createExchange post the
 * same ExchangeRequest body, but only createExchange carries a trade session header. Balances are
 * fetched separately.
 */
package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse
import com.fenretia.wallet.crypto.data.network.model.ExchangeRequest
import com.fenretia.wallet.crypto.data.network.model.ExchangeResponse
import com.fenretia.wallet.crypto.data.network.model.TradeBalancesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * CryptoExchangeApi contains the REST bindings for crypto exchange requests/responses and trade balances
 */
interface CryptoExchangeApi {

    /**
     * The session id travels as the trade-session-id HTTP header, not inside the request body.
     */
    @POST("v1/exchange")
    suspend fun createExchange(
        @Header("trade-session-id") tradeSessionId: String,
        @Body exchangeRequest: ExchangeRequest
    ): ExchangeResponse

    /**
     * Unlike the two POST paths, this one starts with crypto/. All paths resolve against the
     * Retrofit base URL.
     */
    @GET("crypto/v1/exchange/balance")
    suspend fun getTradeBalances(): TradeBalancesResponse

    @POST("v1/exchange/preview")
    suspend fun previewExchange(
        @Body previewRequest: ExchangeRequest
    ): ExchangePreviewResponse
}
