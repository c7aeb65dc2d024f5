/*
 * Retries the risk assessment for a registration token and fetches localized error details for
 * that same token, using v2 and v1 paths respectively.
 */
package activation.api

import com.fenretia.wallet.activation.api.model.SuppressAccountErrorInfoResponse
import com.fenretia.wallet.activation.data.network.model.DynamicSuppressAccountRequest
import network.PackageNameHeader
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface RiskAssessmentApi {
    /**
     * Error statuses come back as Response<Unit>, and the header map adds to the fixed
     * No-Authentication header.
     */
    @POST("onboarding/v2/registrations/{token}/risk-assessment")
    @Headers("No-Authentication: true")
    suspend fun retryRiskAssessmentV2(
        @HeaderMap headers: Map<String, String>,
        @Path("token") token: String,
        @Body request: DynamicSuppressAccountRequest,
        @Tag packageNameHeaderRequired: PackageNameHeader = PackageNameHeader.RequiresPackageNameHeader
    ): Response<Unit>

    /**
     * Unlike the retry, this call carries no No-Authentication header; language is sent as a query
     * parameter, and a non-2xx status throws.
     */
    @GET("onboarding/v1/registrations/{token}/error-info")
    suspend fun getSuppressAccountErrorInfo(
        @Path("token") token: String,
        @Query("language") language: String
    ): SuppressAccountErrorInfoResponse
}
