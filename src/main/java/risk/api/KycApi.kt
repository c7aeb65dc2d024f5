/*
 * Declares the Retrofit suspend calls for identity and address verification. They read KYC
 * attributes and verification progress, exchange QuariRix questions and answers, start Ixrerex
 * identity and address sessions, report upload and document status, and read or submit the SSN
 * attestation. Paths mix v1 and v2 prefixes with me and wallet prefixes, so similar names can
 * point to separate endpoints. Calls that return a typed model throw on a non-2xx status, while
 * those returning Response<Unit> leave the status check to the caller.
 */
package risk.api

import com.fenretia.wallet.risk.api.kyc.model.KycGeoLocationResponse
import com.fenretia.wallet.risk.api.kyc.model.KycStatusResponse
import com.fenretia.wallet.risk.data.network.model.QuariRixAnswerRequest
import com.fenretia.wallet.risk.data.network.model.QuariRixResponse
import com.fenretia.wallet.risk.data.network.model.IxrerexAddressSessionRequest
import com.fenretia.wallet.risk.data.network.model.IxrerexAddressSessionResponse
import com.fenretia.wallet.risk.data.network.model.IxrerexIdentitySessionRequest
import com.fenretia.wallet.risk.data.network.model.IxrerexIdentitySessionResponse
import com.fenretia.wallet.risk.data.network.model.KycGeolocationRequest
import com.fenretia.wallet.risk.data.network.model.KycSubmissionParameters
import com.fenretia.wallet.risk.data.network.model.Occupation
import com.fenretia.wallet.risk.data.network.model.SetAddressDocInProgressRequest
import com.fenretia.wallet.risk.data.network.model.SetAddressDocInProgressResponse
import com.fenretia.wallet.risk.data.network.model.TransactionRequirementsRequest
import com.fenretia.wallet.risk.data.network.model.TransactionRequirementsResponse
import com.fenretia.wallet.risk.data.network.model.UploadStatusResponse
import com.fenretia.wallet.risk.data.network.model.attestinformation.request.SsnAttestationRequest
import com.fenretia.wallet.risk.data.network.model.attestinformation.response.SocialSecurityNumberResponse
import com.fenretia.wallet.risk.data.network.model.kyc.KycVerificationAndFeaturesResponse
import com.fenretia.wallet.risk.data.network.model.kyc.KycVerificationProgressResponse
import com.fenretia.wallet.risk.data.network.model.kyc.KycVerificationPromptStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * KYC-related API operations.
 */
internal interface KycApi {
    /**
     * Both values go into the query string. Retrofit leaves a null kycTrigger out of the URL,
     * while fundingRequired is always sent as true or false.
     */
    @GET("v1/kyc-attributes")
    suspend fun getKycAttributes(
        @Query("fundingRequired") fundingRequired: Boolean,
        @Query("kycTrigger") kycTrigger: String?
    ): KycStatusResponse

    /**
     * This is version 2 of verification progress, while the extended variant below still sits
     * under v1 and returns a different response model.
     */
    @GET("v2/verification-progress")
    suspend fun getVerificationProgress(): KycVerificationProgressResponse

    @GET("v1/verification-progress/extended")
    suspend fun getExtendedVerificationProgress(): KycVerificationAndFeaturesResponse

    /**
     * The return type is nullable, so a successful response with no body yields null instead of
     * failing.
     */
    @PUT("v2/verifications/kyc/netverify/upload-status")
    suspend fun updateNetverifyUploadStatus(
        @Body params: KycSubmissionParameters
    ): UploadStatusResponse?

    @POST("me/verifications/kyc")
    suspend fun getQuariRixQuestions(
        @Body body: Any = Any()
    ): QuariRixResponse

    /**
     * Unlike getQuariRixQuestions, this body is required and has no default value.
     */
    @POST("v1/transaction-requirements")
    suspend fun getTransactionRequirements(
        @Body body: TransactionRequirementsRequest
    ): TransactionRequirementsResponse

    /**
     * Only the HTTP status is used. The same path is also used by POST calls for the QuariRix
     * questions and answers.
     */
    @GET("me/verifications/kyc")
    suspend fun getKycVerification(): Response<Unit>

    /**
     * Uses the wallet/api prefix rather than a versioned path. The list is nullable, so callers
     * must handle null separately from an empty list.
     */
    @GET("wallet/api/occupations")
    suspend fun getOccupations(): List<Occupation>?

    @POST("me/verifications/kyc")
    suspend fun submitQuariRixAnswers(
        @Body quariRixAnswerRequest: QuariRixAnswerRequest
    ): QuariRixResponse

    @GET("v1/kyc/verification/prompt")
    suspend fun getVerificationPrompt(): KycVerificationPromptStatusResponse

    /**
     * The address counterpart is a separate POST under the same kyx prefix, and each call has its
     * own request and response model.
     */
    @POST("v1/verifications/ixrerex/kyx/identity")
    suspend fun startIxrerexIdentitySession(
        @Body request: IxrerexIdentitySessionRequest,
    ): IxrerexIdentitySessionResponse

    /**
     * Posts geolocation data to a subpath of me/verifications/kyc, the same path the QuariRix
     * calls use.
     */
    @POST("me/verifications/kyc/mobile-address-verification")
    suspend fun submitMobileAddressVerification(
        @Body body: KycGeolocationRequest
    ): KycGeoLocationResponse

    @POST("v1/verifications/ixrerex/kyx/address")
    suspend fun startIxrerexAddressSession(@Body request: IxrerexAddressSessionRequest): IxrerexAddressSessionResponse

    /**
     * Reports an address document as in progress. It shares no path with
     * startIxrerexAddressSession above.
     */
    @POST("v1/verifications/kyc/document-status/address")
    suspend fun setAddressDocInProgress(@Body request: SetAddressDocInProgressRequest): SetAddressDocInProgressResponse

    /**
     * Reads the SSN attestation from the v2 path, while the submission below posts to the v1 path.
     */
    @GET("v2/kyc/attestation/ssn")
    suspend fun getSsnAttestation(): SocialSecurityNumberResponse

    /**
     * Only the HTTP status comes back, so a rejected attestation shows up as an unsuccessful
     * Response rather than as an exception.
     */
    @POST("v1/kyc/attestation/ssn")
    suspend fun submitSsnAttestation(@Body ssnAttestationRequest: SsnAttestationRequest): Response<Unit>
}
