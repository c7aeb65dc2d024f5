/*
 * Declares Retrofit endpoints for withdrawing crypto balance, all under
 * crypto/v1/balance-withdraw. Currency lists, per-currency networks and limits, and account
 * availability are plain GETs, while preview, amount calculation and the withdrawal itself POST a
 * JSON body. Every method is a suspend function that returns the parsed body directly, so a
 * non-2xx reply surfaces as an exception rather than as a value. The interface itself enforces no
 * order between the calls.
 */
package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.withdraw.request.CryptoBalanceWithdrawCalculateAmountsRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.CryptoBalanceWithdrawPreviewRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.CryptoBalanceWithdrawRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawAccountAvailabilityResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawCalculateAmountsResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawLimitsResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawPreviewResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.NetworkResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CryptoBalanceWithdrawApi {
    @POST("crypto/v1/balance-withdraw/preview")
    suspend fun previewWithdraw(@Body request: CryptoBalanceWithdrawPreviewRequest): CryptoBalanceWithdrawPreviewResponse

    /**
     * The {cryptocurrency} segment is filled from cryptoCurrencyCode and URL-encoded by Retrofit;
     * getWithdrawLimits uses the same placeholder, so both take the same kind of code.
     */
    @GET("crypto/v1/balance-withdraw/currencies/{cryptocurrency}/networks")
    suspend fun getNetworks(@Path("cryptocurrency") cryptoCurrencyCode: String): List<NetworkResponse>

    @GET("crypto/v1/balance-withdraw/limits/min/account-availability")
    suspend fun getAccountAvailability(): CryptoBalanceWithdrawAccountAvailabilityResponse

    /**
     * Shares the base path with the GET currency list but uses POST, so the two are told apart
     * only by HTTP method; the request is serialized by the converter the Retrofit instance was
     * built with.
     */
    @POST("crypto/v1/balance-withdraw")
    suspend fun createWithdraw(@Body request: CryptoBalanceWithdrawRequest): WithdrawCryptoResponse

    @GET("crypto/v1/balance-withdraw/currencies")
    suspend fun getWithdrawCurrencies(): List<CryptoBalanceWithdrawResponse>

    @GET("crypto/v1/balance-withdraw/currencies/{cryptocurrency}/limits")
    suspend fun getWithdrawLimits(@Path("cryptocurrency") cryptoCurrencyCode: String): CryptoBalanceWithdrawLimitsResponse

    @POST("crypto/v1/balance-withdraw/calculate-amounts")
    suspend fun calculateAmounts(@Body request: CryptoBalanceWithdrawCalculateAmountsRequest): CryptoBalanceWithdrawCalculateAmountsResponse
}
