/*
 * Defines the sign-in request: caller-supplied headers and form fields are posted to v3/auth and
 * decoded into an AuthResponse.
 */
package activation.api

import com.fenretia.wallet.activation.data.network.model.AuthResponse
import network.PackageNameHeader
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Tag

interface AuthApi {
    /**
     * Each params entry becomes one form field, while the Tag value is attached to the OkHttp
     * request object and is never sent over the wire.
     */
    @FormUrlEncoded
    @POST("v3/auth")
    @Headers("No-Authentication: true")
    suspend fun authenticate(
        @HeaderMap headers: Map<String, String>,
        @FieldMap params: Map<String, String>,
        @Tag packageNameHeaderRequired: PackageNameHeader = PackageNameHeader.RequiresPackageNameHeader
    ): AuthResponse
}
