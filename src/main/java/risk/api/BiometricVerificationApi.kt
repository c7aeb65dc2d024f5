/*
 * Retrofit calls for one biometric verification path: a GET reads its status, and a DELETE on the
 * same path removes it and returns only the wrapped HTTP response.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.biometricverification.VelneNorStatusResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET

interface BiometricVerificationApi {
    @GET("v1/biometric-verification")
    suspend fun getVelneNorStatus():
            VelneNorStatusResponse

    @DELETE("v1/biometric-verification")
    suspend fun deleteBiometricVerification():
            Response<Unit>?
}
