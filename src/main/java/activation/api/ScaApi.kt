/*
 * Strong customer authentication calls: registering and verifying a mobile number, confirming a
 * transaction by PIN or biometrics through an ScaEvent, confirming a push login attempt, and
 * paired challenge and challenge_verify posts for SMS and email.
 */
package activation.api

import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.activation.data.network.model.AuthResponse
import com.fenretia.wallet.activation.data.network.model.InitializeScaChallengeRequest
import com.fenretia.wallet.activation.data.network.model.RegisterMobileNumberRequest
import com.fenretia.wallet.activation.data.network.model.ScaChallengeResponse
import com.fenretia.wallet.activation.data.network.model.VerifyMobileNumberRequest
import com.fenretia.wallet.activation.data.network.model.VerifyScaChallengeRequest
import com.fenretia.wallet.activation.data.network.model.VerifyScaLoginAttemptRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ScaApi {

    /**
     * The mobile-number and transaction-verification calls return Response<Unit>, so failure
     * statuses must be read from the response rather than caught.
     */
    @POST("me/sca/set_mobile_number")
    suspend fun registerMobileNumber(
        @Body request: RegisterMobileNumberRequest
    ): Response<Unit>

    @POST("me/sca/verify_mobile_number")
    suspend fun verifyMobileNumber(
        @Body request: VerifyMobileNumberRequest
    ): Response<Unit>

    @POST("api/2fa/v1/transaction-pin-verify")
    suspend fun verifyTransactionPin(
        @Body scaEvent: ScaEvent
    ): Response<Unit>

    @POST("api/2fa/v1/transaction-biometrics-verify")
    suspend fun verifyTransactionBiometrics(
        @Body scaEvent: ScaEvent
    ): Response<Unit>

    @POST("sca/push/challenge_verify")
    suspend fun verifyPushChallenge(
        @Body request: VerifyScaLoginAttemptRequest
    ): Response<Unit>

    /**
     * Decodes a ScaChallengeResponse, and a non-2xx status throws; the fixed content-type header
     * is sent on all four challenge calls.
     */
    @POST("sca/sms/challenge")
    @Headers("content-type: application/json")
    suspend fun initializeSmsChallenge(
        @Body request: InitializeScaChallengeRequest
    ): ScaChallengeResponse

    /**
     * A null redirectId leaves the x-internal-redirect-id header out entirely; on success the call
     * decodes the same AuthResponse type that AuthApi.authenticate returns.
     */
    @POST("sca/sms/challenge_verify")
    @Headers("content-type: application/json")
    suspend fun verifySmsChallenge(
        @Body request: VerifyScaChallengeRequest,
        @Header("x-internal-redirect-id") redirectId: String?
    ): AuthResponse

    @POST("sca/email/challenge")
    @Headers("content-type: application/json")
    suspend fun initializeEmailChallenge(
        @Body request: InitializeScaChallengeRequest
    ): ScaChallengeResponse

    /**
     * Mirrors verifySmsChallenge on the email path, with the same null-header rule and
     * AuthResponse result.
     */
    @POST("sca/email/challenge_verify")
    @Headers("content-type: application/json")
    suspend fun verifyEmailChallenge(
        @Body request: VerifyScaChallengeRequest,
        @Header("x-internal-redirect-id") redirectId: String?
    ): AuthResponse
}
