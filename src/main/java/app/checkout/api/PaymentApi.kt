/*
 * Declares Retrofit suspend calls for a checkout payment session: two GETs keyed by the session id
 * sent as the sid query parameter, and one POST that confirms a payment. Each call must run inside
 * a coroutine.
 */
package app.checkout.api

import com.fenretia.wallet.zendarix.data.network.model.ConfirmPaymentRequest
import com.fenretia.wallet.zendarix.data.network.model.ConfirmPaymentResponse
import com.fenretia.wallet.zendarix.data.network.model.PaymentOptionsResponse
import com.fenretia.wallet.zendarix.data.network.model.SessionDataResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {
    @GET("wco/v1/payment-options")
    suspend fun getPaymentOptions(
        @Query("sid") paymentSessionId: String
    ): List<PaymentOptionsResponse>

    /**
     * The headers arrive whole through HeaderMap, so each caller chooses every header sent with
     * the confirmation.
     */
    @POST("wco/v1/pay")
    suspend fun confirmPayment(
        @HeaderMap headers: Map<String, String>,
        @Body paymentData: ConfirmPaymentRequest
    ): ConfirmPaymentResponse

    @GET("wco/v1/session-data")
    suspend fun getSessionData(
        @Query("sid") paymentSessionId: String
    ): SessionDataResponse
}
