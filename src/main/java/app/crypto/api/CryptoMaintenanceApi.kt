package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoCurrencyMaintenanceDisclaimersResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Queries maintenance information for one crypto flow: the closest general maintenance window, and
 * maintenance disclaimers per currency.
 */
interface CryptoMaintenanceApi {

    /**
     * cryptoFlow is non-null, so this query parameter is sent on every call.
     */
    @GET("crypto/v1/maintenance/general/closest")
    suspend fun getClosestMaintenance(
        @Query("cryptoFlow") cryptoFlow: CryptoTransactionType
    ): CryptoMaintenanceResponse

    @GET("crypto/v1/maintenance/currency")
    suspend fun getCurrencyMaintenance(
        @Query("cryptoFlow") cryptoFlow: CryptoTransactionType
    ): CryptoCurrencyMaintenanceDisclaimersResponse
}
