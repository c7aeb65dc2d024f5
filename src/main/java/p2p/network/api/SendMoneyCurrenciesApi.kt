/*
 * Retrofit call that lists currencies supported for sending. Recipient mobile number or e-mail may
 * be null, and Retrofit then omits that query parameter.
 */
package p2p.network.api

import com.fenretia.wallet.p2p.data.network.model.SupportedCurrencyResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SendMoneyCurrenciesApi {

    @GET("me/send-money/currencies")
    suspend fun getSupportedCurrencies(
        @Query("recipientMobileNumber") recipientMobileNumber: String?,
        @Query("recipientEmail") recipientEmail: String?,
    ): List<SupportedCurrencyResponse>
}
