/*
 * Sends a password-reset request, with optional integrity and reCAPTCHA tokens carried as headers.
 */
package activation.api

import com.fenretia.wallet.activation.data.network.model.ResetPasswordRequest
import com.fenretia.wallet.activation.data.network.model.ResetPasswordResponse
import network.PackageNameHeader
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Tag

interface PasswordResetApi {
    /**
     * Retrofit leaves out any header whose argument is null, so callers pass only the tokens they
     * have; a non-2xx status throws instead of returning a ResetPasswordResponse.
     */
    @POST("v2/reset-password")
    @Headers("No-Authentication: true")
    suspend fun resetPassword(
        @Header("X-ANDROID-INTEGRITY-TOKEN") integrityToken: String?,
        @Header("X-RECAPTCHA-RESPONSE") recaptchaId: String?,
        @Header("X-GOOGLE-API-RECAPTCHA-RESPONSE") captchaIdEnterprise: String?,
        @Header("X-GOOGLE-API-RECAPTCHA-ACTION") action: String?,
        @Body request: ResetPasswordRequest,
        @Tag packageNameHeaderRequired: PackageNameHeader = PackageNameHeader.RequiresPackageNameHeader
    ): ResetPasswordResponse
}
