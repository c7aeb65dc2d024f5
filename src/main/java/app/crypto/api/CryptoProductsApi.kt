package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoExchangeOptionResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Lists crypto exchange products; passing null for shouldRemoveMaintenanceCurrencies leaves that
 * query parameter out.
 */
interface CryptoProductsApi {

    @GET("crypto/v1/products")
    suspend fun getProducts(
        @Query("shouldRemoveMaintenanceCurrencies") shouldRemoveMaintenanceCurrencies: Boolean?
    ): List<CryptoExchangeOptionResponse>
}
