package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoConsent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Reads and updates user options, using CryptoConsent both as the request body and as the parsed
 * response.
 */
interface CryptoUserOptionsApi {
    @GET("crypto/v1/user/options")
    suspend fun getOptions(): CryptoConsent

    @POST("crypto/v1/user/options")
    suspend fun updateOptions(@Body request: CryptoConsent): CryptoConsent
}
