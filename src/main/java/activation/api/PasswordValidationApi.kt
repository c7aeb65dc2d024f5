/*
 * Posts a candidate password to v1/validate/password and decodes the server's verdict as a
 * ValidatePasswordResponse; non-2xx statuses throw.
 */
package activation.api

import com.fenretia.wallet.activation.data.network.model.ValidatePasswordRequest
import com.fenretia.wallet.activation.data.network.model.ValidatePasswordResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordValidationApi {
    @POST("v1/validate/password")
    suspend fun validatePassword(
        @Body request: ValidatePasswordRequest
    ): ValidatePasswordResponse
}
