package risk.api

import com.fenretia.wallet.risk.api.kyc.model.KycSessionRequest
import com.fenretia.wallet.risk.api.kyc.model.KycSessionResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * KYC session API operations.
 */
interface KycSessionApi {
    /**
     * Creates a KYC session with the provided parameters.
     * This method sends a POST request to the "v1/kyc/sessions" endpoint
     * and returns a KycSessionResponse containing session details.
     *
     * @param kycSessionRequest The request body containing session parameters
     * @return KycSessionResponse containing session details
     */
    @POST("v1/kyc/sessions")
    suspend fun createKycSession(
        @Body kycSessionRequest: KycSessionRequest
    ): KycSessionResponse

    /**
     * Creates a KYC session with no parameters.
     * This method sends a POST request to the "v1/kyc/sessions" endpoint
     * and returns a KycSessionResponse containing session details.
     *
     * @return KycSessionResponse containing session details
     */
    @POST("v1/kyc/sessions")
    suspend fun createDefaultKycSession(): KycSessionResponse
}
