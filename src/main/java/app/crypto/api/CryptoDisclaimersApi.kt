package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoDisclaimerResponse
import retrofit2.http.GET

/**
 * Fetches the crypto disclaimers with one parameterless GET, parsed into a list.
 */
interface CryptoDisclaimersApi {
    @GET("crypto/v1/disclaimers")
    suspend fun getDisclaimers(): List<CryptoDisclaimerResponse>
}
