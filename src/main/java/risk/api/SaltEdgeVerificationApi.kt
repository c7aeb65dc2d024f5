/*
 * Retrofit calls for bank account verification. They process a SaltEdge verification, read an
 * account's status by verification id, report document upload status, load per-country vendor
 * configuration, and start an Ixrerex session under the same prefix. Each call is a suspend
 * function, so it must run from a coroutine and returns once the HTTP exchange ends.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.BavDocUploadStatusRequest
import com.fenretia.wallet.risk.data.network.model.IxrerexBankAccountVerificationSessionRequest
import com.fenretia.wallet.risk.data.network.model.IxrerexBankAccountVerificationSessionResponse
import com.fenretia.wallet.risk.data.network.model.bav.request.SaltEdgeVerificationRequest
import com.fenretia.wallet.risk.data.network.model.bav.response.BavCountryConfigResponse
import com.fenretia.wallet.risk.data.network.model.bav.response.SaltEdgeStatusResponse
import com.fenretia.wallet.risk.data.network.model.bav.response.SaltEdgeVerificationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface SaltEdgeVerificationApi {

    @POST("v1/bank-account-verification/process-saltedge-verification")
    suspend fun processSaltEdgeVerification(
        @Body body: SaltEdgeVerificationRequest
    ): SaltEdgeVerificationResponse

    /**
     * Sends the verification id as a query parameter. The parameter is a non-null String, so an id
     * must always be supplied.
     */
    @GET("v1/bank-account-verification/bank-account-status")
    suspend fun getBankAccountStatus(
        @Query("verificationId") verificationId: String
    ): SaltEdgeStatusResponse

    /**
     * Declares no return type, so the body of a successful response is ignored, while a non-2xx
     * status still throws.
     */
    @POST("v1/bank-account-verification/document-upload-status")
    suspend fun postDocumentUploadStatus(
        @Body body: BavDocUploadStatusRequest
    )

    /**
     * The Kotlin parameter is named countryId, but it is sent as the country query parameter.
     */
    @GET("v1/bank-account-verification/bav-country-vendors")
    suspend fun getBavCountryVendors(
        @Query("country") countryId: String
    ): BavCountryConfigResponse

    /**
     * Starts a Ixrerex session under the bank-account-verification prefix, separate from the
     * SaltEdge calls above.
     */
    @POST("v1/bank-account-verification/initiate-kyx-bav-session")
    suspend fun initiateKyxBavSession(
        @Body body: IxrerexBankAccountVerificationSessionRequest
    ): IxrerexBankAccountVerificationSessionResponse
}
