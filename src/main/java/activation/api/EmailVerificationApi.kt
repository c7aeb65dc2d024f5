/*
 * Asks the backend to resend the verification email for an onboarding token, returning only the
 * raw Response.
 */
package activation.api

import com.fenretia.wallet.activation.data.network.model.EmailVerificationRequest
import network.PackageNameHeader
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface EmailVerificationApi {
    /**
     * The onboarding token is URL-encoded into the path, and error statuses come back inside the
     * Response rather than being thrown.
     */
    @POST("email-verification/v2/resend/{onboardingToken}")
    @Headers("No-Authentication: true")
    suspend fun sendVerificationEmail(
        @HeaderMap headers: Map<String, String>,
        @Path("onboardingToken") onboardingToken: String,
        @Body request: EmailVerificationRequest,
        @Tag packageNameHeaderRequired: PackageNameHeader = PackageNameHeader.RequiresPackageNameHeader
    ): Response<Unit>
}
