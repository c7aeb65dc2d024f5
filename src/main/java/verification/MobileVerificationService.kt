package verification

import com.fenretia.wallet.activation.data.network.model.AddMobileNumberRequest
import com.fenretia.wallet.activation.data.network.model.AddMobileNumberResponse
import com.fenretia.wallet.activation.data.network.model.VerifyCodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Mobile number verification of the signed-in customer: store the number, have a code sent by
 * SMS, then confirm the code.
 */
interface MobileVerificationService {
    @POST("me/mobile-verification")
    suspend fun requestMobileVerification(): Response<Unit>

    @PUT("me/mobile-number")
    suspend fun addMobileNumber(@Body request: AddMobileNumberRequest): AddMobileNumberResponse

    @POST("me/mobile-verification/verify")
    suspend fun verifyCode(@Body request: VerifyCodeRequest): Response<Unit>
}
