package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoSetupResponse
import retrofit2.http.POST

interface CryptoSetupApi {
    /**
     * Retrofit sends an empty request body for this body-less POST.
     */
    @POST("crypto/v1/user/setup")
    suspend fun setupUser(): CryptoSetupResponse
}
