/*
 * Retrofit service for the send-money flow: options, payment instruments, preview, the send
 * itself, Secure3d authentication and finalization, plus Secure3d credentials for deposits.
 * sendMoney, authenticateSecure3d and finalizeSendMoney all return SendMoneyResponse, and the last
 * two address a slip by its slipId in the path. Each call is a suspend function that throws on a
 * non-2xx status.
 */
package p2p.network.api

import com.fenretia.wallet.p2p.data.network.model.Options
import com.fenretia.wallet.p2p.data.network.model.PaymentInstrumentsResponse
import com.fenretia.wallet.p2p.data.network.model.S3dCredentials
import com.fenretia.wallet.p2p.data.network.model.SendMoneyFinalizeRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyOptionsRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyPreviewRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyResponse
import com.fenretia.wallet.p2p.data.network.model.SendMoneySecure3dRequest
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SendMoneyApi {
    /**
     * Get send-money options.
     */
    @POST("me/send-money/v2/options")
    suspend fun getSendMoneyOptions(
        @Body request: SendMoneyOptionsRequest
    ): Options

    /**
     * Get payment instruments available for a recipient, amount and currency.
     *
     * @param recipientEmail Optional recipient e-mail
     * @param recipientMobileNumber Optional recipient mobile number
     * @param amount Amount
     * @param currency Currency code
     * @param requestMoneyId Optional request-money id
     */
    @GET("me/send-money/v2/payment-options")
    suspend fun getPaymentInstruments(
        @Query("recipientEmail") recipientEmail: String?,
        @Query("recipientMobileNumber") recipientMobileNumber: String?,
        @Query("amount") amount: String,
        @Query("currency") currency: String,
        @Query("requestMoneyId") requestMoneyId: String?
    ): PaymentInstrumentsResponse

    /**
     * Preview uses the v3 path, while options and payment-options use v2.
     */
    @POST("me/send-money/v3/preview")
    suspend fun getSendMoneyPreview(
        @Body request: SendMoneyPreviewRequest
    ): SendPreviewResponse

    @POST("me/send-money")
    suspend fun sendMoney(@Body request: SendMoneyRequest): SendMoneyResponse

    /**
     * slipId is substituted into the path, so it must identify a slip the backend already created.
     */
    @POST("me/send-money/{slipId}/s3d-auth")
    suspend fun authenticateSecure3d(
        @Path("slipId") slipId: String,
        @Body sendMoneySecure3dRequest: SendMoneySecure3dRequest
    ): SendMoneyResponse

    /**
     * Shares the slipId path pattern with authenticateSecure3d but posts a finalize body instead.
     */
    @POST("me/send-money/{slipId}/finalize")
    suspend fun finalizeSendMoney(
        @Path("slipId") slipId: String,
        @Body request: SendMoneyFinalizeRequest
    ): SendMoneyResponse

    /**
     * This path lies outside me/send-money. Unlike getPaymentInstruments, amount is a BigDecimal
     * here, so Retrofit writes it with toString, and isGaming goes out as true or false.
     */
    @GET("fenretia-3ds-credentials/v1/send-money-with-deposit")
    suspend fun getS3dCredentials(
        @Query("currency") currency: String,
        @Query("amount") amount: BigDecimal,
        @Query("paymentOption") paymentOption: String,
        @Query("paymentInstrument") paymentInstrument: String,
        @Query("isGaming") isGaming: Boolean
    ): S3dCredentials
}
