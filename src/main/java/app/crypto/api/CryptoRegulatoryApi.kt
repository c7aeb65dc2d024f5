/*
 * Declares the crypto regulatory endpoints across several API versions. Required actions come from
 * both v2 and v3, which parse into different models, and documents are validated and submitted
 * under v2. Customer steps and questionnaires live under v1 regulations. Calls that return
 * Response<Unit> hand the HTTP status back to the caller, while the rest throw on failure.
 */
package app.crypto.api

import com.fenretia.wallet.crypto.api.model.RegulatoryActionsResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoRegulatoryResponse
import com.fenretia.wallet.crypto.data.network.model.FormResponse
import com.fenretia.wallet.crypto.data.network.model.RegulatoryDocumentRequest
import com.fenretia.wallet.crypto.data.network.model.RegulatoryStepRequest
import com.fenretia.wallet.crypto.data.network.model.SubmitQuestionnaireRequest
import com.fenretia.wallet.crypto.data.network.model.SubmitQuestionnaireResponse
import com.fenretia.wallet.crypto.data.network.model.regulatory.request.RegulatoryDocumentsRequest
import com.fenretia.wallet.crypto.data.network.model.regulatory.response.ValidateDocumentResponse
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CryptoRegulatoryApi {
    /**
     * v2 and v3 use different paths and response types, so callers must choose the version that
     * matches the model they consume.
     */
    @GET("crypto/v2/regulatory/required-actions")
    suspend fun getRequiredActionsV2(): RegulatoryActionsResponse

    @GET("crypto/v3/regulatory/required-actions")
    suspend fun getRequiredActions(): CryptoRegulatoryResponse

    /**
     * Validates a single document and returns a parsed verdict, whereas submitDocuments sends a
     * batch and reports only the HTTP outcome.
     */
    @POST("crypto/v2/regulatory/document/validate")
    suspend fun validateDocument(@Body validateDocumentRequest: RegulatoryDocumentRequest): ValidateDocumentResponse

    @POST("crypto/v2/regulatory/documents")
    suspend fun submitDocuments(@Body regulatoryDocumentsRequest: RegulatoryDocumentsRequest): Response<Unit>

    @POST("crypto/v1/regulations/customer/step")
    suspend fun submitCustomerStep(@Body request: RegulatoryStepRequest): Response<Unit>

    /**
     * Both enums are sent as query values in their string form.
     */
    @GET("crypto/v1/regulations/questionnaire")
    suspend fun getQuestionnaire(
        @Query("regulation") regulation: RegulationType,
        @Query("step") step: ComplianceStep
    ): FormResponse

    /**
     * Shares its path with getQuestionnaire and differs only by method, returning a parsed
     * response rather than a bare status.
     */
    @POST("crypto/v1/regulations/questionnaire")
    suspend fun submitQuestionnaire(@Body questionnaire: SubmitQuestionnaireRequest):
        SubmitQuestionnaireResponse
}
